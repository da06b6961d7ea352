/*
 * Turns discover-service and channel-service results into flows the discover screen can collect.
 * Each carousel method builds a cold flow that emits a loading resource, makes one service call,
 * then emits either a success wrapping a DiscoverCarouselData variant or an error carrying the
 * service message. A null or empty payload still counts as success, with an empty list. Paging
 * methods wrap a new paging source in a Pager that uses the one shared config. The follow methods
 * use the same loading, success and error sequence.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.FeatureChannelApiResponse
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.common.getProviderItemUiModelList
import com.zalnovik.learning.models.lxp.common.getUserItemUiModelList
import com.zalnovik.learning.models.lxp.common.getCustomSmartCardList
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import com.zalnovik.learning.models.lxp.getChannelItemUiModelList
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.services.channel.IChannelListService
import com.zalnovik.learning.services.lxpServices.IDiscoverService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ChannelPagingSource
import unnamed.CustomSmartCardPagingSource
import unnamed.FeaturedProvidersPagingSource
import unnamed.InfluencerPagingSource
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import unnamed.Resource
import unnamed.ResultStatus

// ═══════════════════════════════════════════════════════════════════════════
// Discover Repository Implementation
//
// @Inject constructor — IDiscoverService, IChannelListService and
// CardsMappingUtil are supplied by constructor injection.
// ═══════════════════════════════════════════════════════════════════════════

class DiscoverRepository @Inject constructor(
    private val discoverService: IDiscoverService,
    private val channelService: IChannelListService,
    private val cardsMappingUtil: CardsMappingUtil
) : IDiscoverRepository {

    /**
     * Built on first access and shared by all four pagers. Pages hold 20 items and the first load
     * is also 20. A load starts when the user is 3 items from a loaded edge. Once more than 48
     * items are held, pages far from the view are dropped. Paging requires maxSize to be at least
     * pageSize plus twice prefetchDistance, and 48 is at least 20 + 2*3 = 26. With placeholders
     * off, the list holds only loaded items.
     */
    val pagingConfig by lazy { PagingConfig(pageSize = 20, prefetchDistance = 3, enablePlaceholders = false, initialLoadSize = 20, maxSize = 48) }

    // ── Flow-based API calls ──────────────────────────────────────────

    override suspend fun getChannels(): Flow<Resource<DiscoverCarouselData>> =
        flow {
            // Loading is emitted before the suspend call so collectors can show progress at once.
            // The flow is cold, so the service call runs only when the flow is collected, and it
            // runs again for each new collector.
            emit(Resource.loadingEmpty())
            val response: Resource<FeatureChannelApiResponse> = discoverService.getChannels()

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val json = response.data
                    // A null response body and an empty or null channel list both give an empty
                    // ChannelItemUiModelValue rather than an error. The elvis fallback on the next
                    // line only satisfies the nullable type.
                    val data = if (!json?.channels.isNullOrEmpty())
                        DiscoverCarouselData.ChannelItemUiModelValue(json?.channels ?: emptyList())
                    else DiscoverCarouselData.ChannelItemUiModelValue(emptyList())

                    emit(Resource.success(data))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                // A LOADING status from the service emits nothing more, so the flow completes
                // after only the initial loading value. Every method in this class follows the
                // same rule.
                ResultStatus.LOADING -> {}
            }
        }

    override suspend fun getFeaturedProviders(
        baseUrl: String?,
        featureProviderTeamIds: Array<Int?>?
    ): Flow<Resource<DiscoverCarouselData>> =
        flow {

            emit(Resource.loadingEmpty())
            // A null base URL becomes an empty string and a null id array becomes an empty array
            // before the call. Null elements inside a non-null array are passed through unchanged.
            val response = discoverService.getFeaturedProviders(baseUrl.orEmpty(), featureProviderTeamIds ?: emptyArray())

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val json = response.data
                    // The emptiness check looks at the raw json.data, but the value comes from
                    // getProviderItemUiModelList. If data is non-empty but the mapping yields
                    // nothing, the result is still a success with an empty list.
                    val data = if (json?.data.isNullOrEmpty().not())
                        DiscoverCarouselData.ProviderItemUiModelValue(json?.getProviderItemUiModelList() ?: emptyList())
                    else DiscoverCarouselData.ProviderItemUiModelValue(emptyList())

                    emit(Resource.success(data))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                ResultStatus.LOADING -> {}
            }
        }

    override suspend fun getInfluencers(): Flow<Resource<DiscoverCarouselData>> =
        flow {
            emit(Resource.loadingEmpty())
            val response = discoverService.getInfluencers()

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val json = response.data
                    // The mapped user list is computed once and used both for the emptiness check
                    // and as the emitted value.
                    val userItemUiModelList = json?.getUserItemUiModelList()
                    val data = if (!userItemUiModelList.isNullOrEmpty())
                        DiscoverCarouselData.UserItemUiModelValue(userItemUiModelList)
                    else DiscoverCarouselData.UserItemUiModelValue(emptyList())

                    emit(Resource.success(data))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                ResultStatus.LOADING -> {}
            }
        }

    override suspend fun getTrendingCards(type: CarouselApiType?): Flow<Resource<DiscoverCarouselData>> =
        flow {
            emit(Resource.loadingEmpty())
            // A null carousel type is forwarded to the service as-is.
            val response = discoverService.getTrendingCards(type)

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val json = response.data
                    val cards = json?.cards
                    val data = if (!cards.isNullOrEmpty())
                        // Cards go through cardsMappingUtil only when the list is non-empty;
                        // otherwise the mapper is not called.
                        DiscoverCarouselData.SmartCardUiModelValue(cardsMappingUtil.mapToSmartCardList(cards))
                    else DiscoverCarouselData.SmartCardUiModelValue(emptyList())

                    emit(Resource.success(data))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                ResultStatus.LOADING -> {}
            }
        }

    override suspend fun getCustomChannel(structureId: String?): Flow<Resource<DiscoverCarouselData>> =
        flow {
            emit(Resource.loadingEmpty())
            // listOfNotNull turns a null structureId into an empty list and any other value into a
            // one-element list. For example, "42" becomes ["42"]. The same conversion is used by
            // the other custom methods below.
            val response = discoverService.getCustomChannel(listOfNotNull(structureId))

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val json = response.data
                    // getChannelItemUiModelList is called once for the check and again for the
                    // value, so the mapping runs twice on success.
                    val data = if (!json?.getChannelItemUiModelList().isNullOrEmpty())
                        DiscoverCarouselData.ChannelItemUiModelValue(json?.getChannelItemUiModelList() ?: emptyList())
                    else DiscoverCarouselData.ChannelItemUiModelValue(emptyList())
                    emit(Resource.success(data))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                ResultStatus.LOADING -> {}
            }
        }

    override suspend fun getCustomProvider(structureId: String?): Flow<Resource<DiscoverCarouselData>> =
        flow {
            emit(Resource.loadingEmpty())
            val response = discoverService.getCustomProvider(listOfNotNull(structureId))

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val json = response.data
                    // The provider list is mapped once. An empty result is replaced by a new empty
                    // wrapper, so both branches emit success.
                    val providerItemUiModelList = json.getProviderItemUiModelList()
                    val data = if (providerItemUiModelList.isEmpty())
                        DiscoverCarouselData.ProviderItemUiModelValue(emptyList())
                    else DiscoverCarouselData.ProviderItemUiModelValue(providerItemUiModelList)
                    emit(Resource.success(data))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                ResultStatus.LOADING -> {}
            }
        }

    override suspend fun getCustomUser(structureId: String?): Flow<Resource<DiscoverCarouselData>> =
        flow {
            emit(Resource.loadingEmpty())
            // The user list goes through the same empty-to-empty-wrapper rule as getInfluencers.
            val response = discoverService.getCustomUser(listOfNotNull(structureId))

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val json = response.data
                    val userItemUiModelList = json?.getUserItemUiModelList()
                    val data = if (!userItemUiModelList.isNullOrEmpty())
                        DiscoverCarouselData.UserItemUiModelValue(userItemUiModelList)
                    else DiscoverCarouselData.UserItemUiModelValue(emptyList())
                    emit(Resource.success(data))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                ResultStatus.LOADING -> {}
            }
        }

    override suspend fun getCustomSmartCard(structureId: String?): Flow<Resource<DiscoverCarouselData>> =
        flow {
            emit(Resource.loadingEmpty())
            val response = discoverService.getCustomSmartCard(listOfNotNull(structureId))

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val json = response.data
                    // The custom smart card list is extracted for the check and extracted again
                    // before cardsMappingUtil maps it.
                    val data = if (!json?.getCustomSmartCardList().isNullOrEmpty())
                        DiscoverCarouselData.SmartCardUiModelValue(cardsMappingUtil.mapToSmartCardList(json?.getCustomSmartCardList() ?: emptyList()))
                    else DiscoverCarouselData.SmartCardUiModelValue(emptyList())
                    emit(Resource.success(data))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                ResultStatus.LOADING -> {}
            }
        }

    // ── Paging-based API calls ────────────────────────────────────────

    override fun getChannelsPagination(
        apiType: CarouselApiType,
        structureId: String?
    ): Flow<PagingData<ChannelItemUiModel>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                ChannelPagingSource(
                    discoverService = discoverService,
                    type = apiType,
                    query = structureId
                )
            }
        ).flow

    /**
     * Pager calls the factory lambda each time it needs a new source, for example on first
     * collection and after invalidation. Each source therefore starts with its own state while
     * reusing the same service and arguments. Unlike getFeaturedProviders, the base URL and team
     * ids here are non-null and passed through without conversion.
     */
    override fun getProvidersPagination(
        apiType: CarouselApiType,
        structureId: String?,
        featureProviderBaseUrl: String,
        featureProviderTeamIds: Array<Int?>
    ): Flow<PagingData<ProviderItemUiModel>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                FeaturedProvidersPagingSource(
                    discoverService = discoverService,
                    type = apiType,
                    providerId = structureId,
                    featureProviderBaseUrl = featureProviderBaseUrl,
                    featureProviderTeamIds = featureProviderTeamIds
                )
            }
        ).flow

    /**
     * structureId is forwarded as the source's userId and may be null.
     */
    override fun getUsersPagination(
        apiType: CarouselApiType,
        structureId: String?
    ): Flow<PagingData<UserItemUiModel>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                InfluencerPagingSource(
                    discoverService = discoverService,
                    type = apiType,
                    userId = structureId
                )
            }
        ).flow

    /**
     * Arguments are positional, so their order must match the CustomSmartCardPagingSource
     * constructor.
     */
    override fun getCustomSmartCardsPagination(structureId: String?): Flow<PagingData<SmartCardModel>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = { CustomSmartCardPagingSource(discoverService, structureId, cardsMappingUtil) }
        ).flow

    // ── Follow / Unfollow ─────────────────────────────────────────────

    override fun toggleFollowChannel(
        channelId: String,
        isFollowing: Boolean
    ): Flow<Resource<Any>> =
        flow {
            emit(Resource.loadingEmpty())
            // The flag is the requested state: true calls followChannel and false calls
            // unfollowChannel.
            val response = if (isFollowing) {
                // A channel id that does not parse as an Int is sent as 0. For example, "17"
                // becomes 17, while "abc" or " 17" becomes 0.
                channelService.followChannel(channelId.toIntOrNull() ?: 0)
            } else {
                channelService.unfollowChannel(channelId.toIntOrNull() ?: 0)
            }
            when (response.status) {
                ResultStatus.SUCCESS -> {
                    // The response body is discarded. Success carries a new Any() so collectors
                    // only learn that the call succeeded.
                    emit(Resource.success(Any()))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                ResultStatus.LOADING -> {}
            }
        }

    override fun toggleFollowUser(
        userId: String,
        isFollowing: Boolean
    ): Flow<Resource<Any>> =
        flow {
            emit(Resource.loadingEmpty())
            // Unlike the channel path, the string id and the flag are both handed to a single
            // service call, which chooses follow or unfollow.
            val response = discoverService.toggleFollowUser(userId, isFollowing)
            when (response.status) {
                ResultStatus.SUCCESS -> {
                    emit(Resource.success(Any()))
                }
                ResultStatus.ERROR -> {
                    emit(Resource.error(message = response.message))
                }
                ResultStatus.LOADING -> {}
            }
        }
}
