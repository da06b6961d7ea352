package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import unnamed.Resource

/**
 * Implementations inherit the defaults declared here and cannot restate them in Kotlin, so
 * changing a default here changes it for every implementation.
 */
interface IDiscoverRepository {

    /**
     * Fetch trending content (providers/channels/internal content) from remote.
     */
    suspend fun getTrendingCards(type: CarouselApiType?): Flow<Resource<DiscoverCarouselData>>

    /**
     * Fetch influencer users.
     */
    suspend fun getInfluencers(): Flow<Resource<DiscoverCarouselData>>

    /**
     * Fetch channels.
     */
    suspend fun getChannels(): Flow<Resource<DiscoverCarouselData>>

    /**
     * Fetch specific featured providers by IDs.
     */
    suspend fun getFeaturedProviders(baseUrl: String?, featureProviderTeamIds: Array<Int?>?): Flow<Resource<DiscoverCarouselData>>

    /**
     * The getCustom* calls need a non-null structureId, while the paging calls default it to null.
     */
    suspend fun getCustomSmartCard(
        structureId: String?
    ): Flow<Resource<DiscoverCarouselData>>

    suspend fun getCustomProvider(
        structureId: String?
    ): Flow<Resource<DiscoverCarouselData>>

    suspend fun getCustomChannel(
        structureId: String?
    ): Flow<Resource<DiscoverCarouselData>>

    /**
     * Fetch channels by structuredItemId with full pagination.
     */
    fun getChannelsPagination(
        apiType: CarouselApiType,
        structureId: String? = null
    ): Flow<PagingData<ChannelItemUiModel>>

    /**
     * Fetch smart cards by structuredItemId with full pagination.
     */
    fun getCustomSmartCardsPagination(
        structureId: String? = null
    ): Flow<PagingData<SmartCardModel>>

    /**
     * Fetch users by structuredItemId.
     */
    suspend fun getCustomUser(
        structureId: String?
    ): Flow<Resource<DiscoverCarouselData>>

    /**
     * Fetch providers by structuredItemId with full pagination.
     * Supports both regular providers (PROVIDER) and featured providers (FEATURE_PROVIDERS base on Team ID).
     */
    fun getProvidersPagination(
        apiType: CarouselApiType,
        structureId: String? = null,
        featureProviderBaseUrl: String = "", // provide this url when apiType is FEATURE_PROVIDERS
        featureProviderTeamIds: Array<Int?> = arrayOf() // provide this when apiType is FEATURE_PROVIDERS
    ): Flow<PagingData<ProviderItemUiModel>>

    /**
     * Fetch users by structuredItemId with full pagination.
     */
    fun getUsersPagination(
        apiType: CarouselApiType,
        structureId: String? = null
    ): Flow<PagingData<UserItemUiModel>>
    /**
     * Channel and user IDs are Strings here, while IChannelListRepository follows and unfollows
     * channels by Int, so callers convert between the two.
     */
    fun toggleFollowChannel(channelId: String, isFollowing : Boolean): Flow<Resource<Any>>
    /**
     * The Any payload gives callers no typed result to read after a toggle.
     */
    fun toggleFollowUser(userId: String, isFollowing : Boolean): Flow<Resource<Any>>
}
