/*
 * Turns feed requests into lists of smart cards for the UI, either as a single fetch or as a paged
 * stream. getFeedList picks a service call by FeedType and wraps the call in a loading, success or
 * error flow. It then casts the response to the matching API model and maps its cards through
 * CardsMappingUtil. getFeedListPagination hands the same services and mapper to a FeedPagingSource
 * inside a Pager, together with the user's id and portal string. The multi-assignment setting is
 * read from GalaxyConfigHelper once, when the repository is built.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AssignmentApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.BookmarkApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeaturedApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.TeamLearningApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.UserDailyLearningApiModel
import com.zalnovik.learning.services.IChannelService
import com.zalnovik.learning.services.lxp.IFeedService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import unnamed.FeedPagingSource
import unnamed.GalaxyConfigHelper
import unnamed.Resource
import unnamed.ResultStatus

class FeedRepository @Inject constructor(
    private val feedService: IFeedService,
    private val channelDetailService: IChannelService,
    private val cardsMappingUtil: CardsMappingUtil,
    user: User
) : IFeedsRepository {

    private val user = user

    /**
     * Read once at construction and false when the config is null, so later changes to
     * GalaxyConfigHelper.config do not reach an existing instance.
     */
    private val isMultiAssignmentFlow =
        GalaxyConfigHelper.config?.multiAssignmentFlow ?: false


    override suspend fun getFeedList(
        feedType: FeedType,
        feedUrl: String?,
        limit: Int,
        offset: Int
    ): Flow<Resource<FeedCarouselData>> = flow {
        // Collectors get an empty loading state before the request starts.
        emit(Resource.loadingEmpty())

        val result = when (feedType) {
            FeedType.TodayUserLearning -> feedService.getTodayLearningFeedList(limit, offset)
            FeedType.TeamLearning -> feedService.getTeamLearningFeedList(limit, offset)
            FeedType.Featured -> feedService.getFeaturedFeedList(limit, offset)
            FeedType.MyAssignment -> feedService.getMyAssignmentFeedList(
                limit,
                offset,
                multiAssignmentFlow = isMultiAssignmentFlow
            )
            FeedType.Custom -> {
                // A Custom feed whose URL contains the bookmarks path goes to the bookmark
                // endpoint. A null URL counts as not a bookmark and is sent to the custom endpoint
                // as an empty string.
                val isBookmark = feedUrl?.contains("/api/v2/bookmarks") == true
                if (isBookmark) {
                    feedService.getBookMarkList(feedUrl ?: "", limit, offset)
                } else {
                    feedService.getCustomFeedList(feedUrl ?: "", limit, offset)
                }
            }
            // ChannelDetail makes no request here; its success with null data maps to an empty
            // card list below.
            FeedType.ChannelDetail -> Resource.success(null)
        }

        // A LOADING result from a service emits nothing more, so the collector stays at the
        // initial loading state.
        when (result.status) {
            ResultStatus.LOADING -> {
                // Nothing is emitted for a loading result
            }

            ResultStatus.SUCCESS -> {
                val data = result.data
                val cards = when (feedType) {
                    FeedType.TodayUserLearning -> {
                        // The safe cast turns null data, or data of another type, into an empty
                        // card list instead of throwing.
                        val model = data as? UserDailyLearningApiModel
                        cardsMappingUtil.mapToSmartCardList(
                            model?.cards ?: emptyList()
                        )
                    }
                    FeedType.TeamLearning -> {
                        val model = data as? TeamLearningApiModel
                        cardsMappingUtil.mapToSmartCardList(
                            model?.cards ?: emptyList()
                        )
                    }
                    FeedType.Featured -> {
                        val model = data as? FeaturedApiModel
                        cardsMappingUtil.mapToSmartCardList(
                            model?.cards ?: emptyList()
                        )
                    }
                    FeedType.MyAssignment -> {
                        val model = data as? AssignmentApiModel
                        cardsMappingUtil.mapAssignmentToSmartCardList(
                            model?.assignments ?: emptyList()
                        )
                    }
                    FeedType.Custom -> {
                        // This repeats the test from the request branch. Bookmark responses are
                        // read as BookmarkApiModel, with the cards nested under bookmark, and
                        // other custom feeds are read as UserDailyLearningApiModel.
                        val isBookmark = feedUrl?.contains("/api/v2/bookmarks") == true
                        if (isBookmark) {
                            val model = data as? BookmarkApiModel
                            cardsMappingUtil.mapToSmartCardList(model?.bookmark?.cards ?: emptyList())
                        } else {
                            val model = data as? UserDailyLearningApiModel
                            cardsMappingUtil.mapToSmartCardList(model?.cards ?: emptyList())
                        }
                    }
                    FeedType.ChannelDetail -> {
                        emptyList()
                    }

                }
                // Success is emitted even when the card list is empty.
                emit(Resource.success(FeedCarouselData.FeedItemUiModelValue(cards)))
            }

            ResultStatus.ERROR -> {
                // Only the message is passed on; any data in the error result is dropped.
                emit(Resource.error(message = result.message))
            }
        }
    }

    override fun getFeedListPagination(
        feedType: FeedType,
        feedUrl: String,
        channelStructuredId: String?,
        filters: Pair<List<String>,String>
    ) : Flow<PagingData<SmartCardModel>> {

        // Pages hold 20 items, the first load is also 20, and the next page is requested within 1
        // item of the edge. At most 48 items are kept, so loading a third page (60 items) makes
        // the pager drop earlier pages.
        return Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 20, maxSize = 48),
            initialKey = null,
            pagingSourceFactory = {
               FeedPagingSource(
                   feedType = feedType,
                   apiUrl = feedUrl,
                   channelId = channelStructuredId,
                   feedService = feedService,
                   channelDetailService = channelDetailService,
                   cardsMappingUtil = cardsMappingUtil,
                   channelFilter = filters,
                   portalId = user.id,
                   portalString = user.portalString
               )
            }
        ).flow


    }
}
