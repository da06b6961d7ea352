package com.zalnovik.learning.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.MarketingBanner
import unnamed.ExternalLinkOpener
import unnamed.ImageRequestFactory
import unnamed.MarketingBannerAdapter
import unnamed.MainActivityViewModel

/**
 * The LMS home's marketing banners (homeBanner): one banner a page, swiped sideways.
 */
class MarketingBannerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Shows [items]; a tap on one with a url opens it through [urlUtils].
     */
    fun bind(
        items: List<MarketingBanner.MarketingBannerItem>,
        homeViewModel: MainActivityViewModel,
        glide: ImageRequestFactory,
        urlUtils: ExternalLinkOpener
    ) {
        adapter = MarketingBannerAdapter(context, items, homeViewModel, glide, urlUtils)
    }
}
