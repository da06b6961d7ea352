/*
 * Loads pages of smart cards for one feed type as an AndroidX Paging source, with the integer key
 * acting as a zero-based page index. Each load turns the key into a page size and offset, calls
 * the feed or channel service endpoint for the configured feed type, and maps the response into
 * SmartCardModel items. Success responses become pages with neighbouring keys, and failed
 * responses or thrown exceptions become error results. The feed type, URL, channel id and filter
 * are fixed per instance, so a different feed needs a new source.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.models.lxp.channel.StructuredItemsApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AssignmentApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.BookmarkApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeaturedApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.TeamLearningApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.UserDailyLearningApiModel
import com.zalnovik.learning.repositories.lxp.FeedCarouselData
import com.zalnovik.learning.services.IChannelService
import com.zalnovik.learning.services.lxp.IFeedService

class FeedPagingSource(

    private val feedType: FeedType,
    private val apiUrl: String?,
    private val channelId: String?,
    private val feedService: IFeedService,
    private val channelDetailService: IChannelService,
    private val cardsMappingUtil: CardsMappingUtil,
    private val channelFilter: Pair<List<String>?, String>?,
    private val portalId: Long,
    private val portalString: String
) : PagingSource<Int, SmartCardModel>() {

    /**
     * Read once when the source is built and passed only to the assignment endpoint, so config
     * changes reach it only through a new source.
     */
    val multiAssignmentEnabled = GalaxyConfigHelper.config?.multiAssignmentFlow == true

    /**
     * Picks the page to reload around the user's position: the anchor page's prevKey plus one, or
     * else its nextKey minus one. For example, prevKey 2 gives 3, and nextKey 1 with no prevKey
     * gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SmartCardModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SmartCardModel> {
        return try {
            // A missing key means the first load, which starts at page 0.
            val page = params.key ?: 0
            val pageSize = params.loadSize
            // Offset is derived from the current load size; for example, page 2 with loadSize 20
            // requests items from offset 40.
            val offset = page * pageSize

            val resource = when (feedType) {
                FeedType.TodayUserLearning -> feedService.getTodayLearningFeedList(pageSize, offset)
                FeedType.TeamLearning -> feedService.getTeamLearningFeedList(pageSize, offset)
                FeedType.Featured -> feedService.getFeaturedFeedList(pageSize, offset)
                FeedType.MyAssignment -> feedService.getMyAssignmentFeedList(pageSize, offset,multiAssignmentEnabled)
                FeedType.Custom -> {
                    // A null URL is treated as empty. Any custom URL containing the bookmarks path
                    // goes to the bookmark endpoint, and all others go to the generic custom feed.
                    if ((apiUrl?: "").contains("/api/v2/bookmarks"))
                        feedService.getBookMarkList(apiUrl ?: "", pageSize, offset)
                    else
                        feedService.getCustomFeedList(apiUrl ?: "", pageSize, offset)
                }

                FeedType.ChannelDetail -> {
                    // Language filtering is on when there is no filter or its second value is
                    // anything but "all". A filter such as (list, "all") turns it off.
                    val isFiltered =
                        (channelFilter == null || channelFilter.second != "all")
                    channelDetailService.fetchStructuredItems(
                        channelId.orEmpty(),
                        pageSize,
                        offset,
                        filterByLanguage = isFiltered,
                        filters = channelFilter
                    )
                }
            }

            // Any status other than success is reported as an error carrying the resource message.
            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    // Each branch casts the data to the model its endpoint returns. A null or
                    // mismatched model yields an empty list, which gives an empty page that also
                    // ends paging.
                    val smartCards = when (feedType) {
                        FeedType.TodayUserLearning -> {
                            val allCards = (resource.data as? UserDailyLearningApiModel)?.cards
                                ?: emptyList()
                            cardsMappingUtil.mapToSmartCardList(allCards)
                        }

                        FeedType.TeamLearning -> {
                            val allCards = (resource.data as? TeamLearningApiModel)?.cards
                                ?: emptyList()
                            cardsMappingUtil.mapToSmartCardList(allCards)
                        }

                        FeedType.Featured -> {
                            val allCards = (resource.data as? FeaturedApiModel)?.cards
                                ?: emptyList()
                            cardsMappingUtil.mapToSmartCardList(allCards)
                        }

                        FeedType.MyAssignment -> {
                            val allCards = (resource.data as? AssignmentApiModel)?.assignments
                                ?: emptyList()
                            cardsMappingUtil.mapAssignmentToSmartCardList(allCards)
                        }

                        FeedType.Custom -> {
                            // Repeats the URL check from the request step so that bookmark
                            // responses are read through the bookmark model.
                            if ((apiUrl
                                    ?: "").contains("/api/v2/bookmarks")
                            ) {
                                val bookmarks = (resource.data as? BookmarkApiModel)?.bookmark?.cards ?: emptyList()
                                cardsMappingUtil.mapToSmartCardList(bookmarks)
                            } else {
                                val allCards = (resource.data as? UserDailyLearningApiModel)?.cards
                                    ?: emptyList()
                                cardsMappingUtil.mapToSmartCardList(allCards)
                            }
                        }

                        FeedType.ChannelDetail -> {
                            val structuredItems = (resource.data as? StructuredItemsApiModel)?.structuredItems

                            // Null items, and items whose entity is null or maps to null, are
                            // dropped rather than failing the page.
                            structuredItems?.mapNotNull { item ->
                                item?.entity?.getSmartCardModel(userId = portalId, portalString = portalString)
                            } ?: emptyList()
                        }
                    }

                    val itemData = FeedCarouselData.FeedItemUiModelValue(smartCards)


                    // Another page is requested only when this one was full. For example, 15 cards
                    // for a load size of 20 ends paging. The emptiness check keeps a zero load
                    // size from looping on empty pages.
                    val nextKey =
                        if (smartCards.isNotEmpty() && smartCards.size >= pageSize) page + 1 else null
                    // Page 0 has no earlier page, so paging upward stops there.
                    val prevKey = if (page == 0) null else page - 1

                    LoadResult.Page(
                        data = itemData.items,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                else -> {

                    LoadResult.Error(Throwable(resource.message))
                }
            }
        } catch (exception: Exception) {

            // Exceptions thrown while requesting or mapping become error results instead of
            // propagating to the pager.
            LoadResult.Error(exception)
        }
    }
}
