/*
 * Parcelable enum of carousel kinds; @Parcelize lets any constant be placed in an Android Bundle
 * or Intent.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CarouselApiType: Parcelable {
    CustomSmartCard,
    CustomChannel,
    CustomUser,
    CustomProvider,
    FeaturedProviders,
    Channels,
    Influencers,
    TrendingSmartCards,
    TrendingPathway,
    TrendingJourney,
    TrendingVideo,
    None
}
