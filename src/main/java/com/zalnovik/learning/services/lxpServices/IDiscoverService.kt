/*
 * Declares the suspend calls behind the discover screens: paged lookups of featured providers,
 * channels and influencers, trending cards for a carousel type, lookups of users, channels, smart
 * cards and providers by structure id, and following or unfollowing a user. Every call wraps its
 * result in Resource, so callers receive success or failure as a value.
 */
package com.zalnovik.learning.services.lxpServices

import com.zalnovik.learning.models.lxp.EntityWrapperChannel
import com.zalnovik.learning.models.lxp.FeatureChannelApiResponse
import com.zalnovik.learning.models.lxp.common.EntityWrapperProvider
import com.zalnovik.learning.models.lxp.common.EntityWrapperSmartCard
import com.zalnovik.learning.models.lxp.common.EntityWrapperUser
import com.zalnovik.learning.models.lxp.common.FeatureProvidersApiResponse
import com.zalnovik.learning.models.lxp.common.InfluencerApiResponse
import com.zalnovik.learning.models.lxp.common.TrendingCardsApiResponse
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import unnamed.Resource

interface IDiscoverService {
    /**
     * The team id array allows null entries and defaults to empty; paging defaults to the first
     * ten items (limit 10, offset 0).
     */
    suspend fun getFeaturedProviders(
        baseUrl: String,
        featureProviderTeamIds: Array<Int?> = emptyArray(),
        limit: Int = 10,
        offset: Int = 0,
    ): Resource<FeatureProvidersApiResponse>

    suspend fun getChannels(limit: Int = 10, offset: Int = 0): Resource<FeatureChannelApiResponse>
    /**
     * The result is a map of maps of entity wrappers, and the structure id list defaults to empty.
     */
    suspend fun getCustomUser(structureIds: List<String> = listOf()): Resource<Map<String, Map<String, EntityWrapperUser>>>
    suspend fun getCustomChannel(structureIds: List<String> = listOf()): Resource<Map<String, Map<String, EntityWrapperChannel>>>
    suspend fun getCustomSmartCard(structureIds: List<String> = listOf()): Resource<Map<String, Map<String, EntityWrapperSmartCard>>>
    suspend fun getCustomProvider(structureIds: List<String> = listOf()): Resource<Map<String, Map<String, EntityWrapperProvider>>>
    suspend fun getInfluencers(limit: Int = 10, offset: Int = 0): Resource<InfluencerApiResponse>
    /**
     * Only success or failure comes back, as Resource<Unit>; isFollowing is passed in along with
     * the user id.
     */
    suspend fun toggleFollowUser(userId: String, isFollowing: Boolean): Resource<Unit>
    /**
     * The carousel type may be null.
     */
    suspend fun getTrendingCards(type: CarouselApiType?): Resource<TrendingCardsApiResponse>
}
