package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.MarketingBanner
import com.zalnovik.learning.models.User
import unnamed.Resource

/**
 * The LMS home's marketing banners, stored per user so they show offline.
 */
interface IMarketingBannerRepository {

    fun fetch(user: User): LiveData<Resource<List<MarketingBanner>>>

    fun remove(user: User)
}
