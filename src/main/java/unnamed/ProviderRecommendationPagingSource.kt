/*
 * Loads pages of provider-recommended cards for Paging in two stages: a recommendation call that
 * yields card IDs and a total, then a card-list call for those IDs, whose results are ordered and
 * mapped to SmartCardModel. Page keys are zero-based page indexes. With each successful page it
 * pushes the overall count into totalCount and, on page 0, the aggregations into their flow, so
 * collectors see state beyond the paged list. Being offline, a failure of either call, or any
 * thrown Exception becomes LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.getAccessibleCardIds
import com.zalnovik.learning.services.NetworkOfflineException
import com.zalnovik.learning.services.lxp.IProviderService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProviderRecommendationPagingSource(
    private val networkUtil: NetworkUtilWrapper,
    private val internalContentSearchModel: InternalContentSearchModel,
    private val cardsMappingUtil: CardsMappingUtil,
    private val apiService: IProviderService,
    private val baseUrl: String,
    private val totalCount: MutableStateFlow<Int>,
    private val aggregations: MutableStateFlow<Aggregations?>
) : PagingSource<Int, SmartCardModel>() {
    /**
     * Serializes use of the shared search model, whose limit and offset are mutated on every load;
     * without it, concurrent loads could send each other's paging values.
     */
    private val searchModelMutex = Mutex()

    /**
     * Picks the page nearest the anchor and derives its key from a neighbour: prevKey 2 gives 3,
     * or with no prevKey a nextKey of 4 gives 3; with no anchor it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, SmartCardModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SmartCardModel> {
        // A null key means the first load, which starts at page 0.
        val page = params.key ?: 0
        val pageSize = params.loadSize

        return try {
            // Fail fast when offline
            if (!networkUtil.isNetworkAvailable()) {
                return LoadResult.Error(NetworkOfflineException(""))
            }
            val recResponse = searchModelMutex.withLock {
                // Set pagination params
                internalContentSearchModel.limit = pageSize
                // For example, page 2 with a load size of 20 asks for offset 40 and limit 20.
                internalContentSearchModel.offset = page * pageSize

                // Stage 1: Get recommendations (ids + total)
                apiService.getProviderRecommendationsList(baseUrl, internalContentSearchModel)
            }

            when (recResponse.status) {
                ResultStatus.SUCCESS -> {
                    val recData = recResponse.data
                    val cardIds = recData?.data ?: emptyList()

                    // Calculate page keys
                    val prevKey = if (page == 0) null else page - 1
                    // A full page is assumed to have more behind it: 20 IDs for a load size of 20
                    // yields page + 1, while 15 IDs ends paging.
                    val nextKey = if (cardIds.isNotEmpty() && cardIds.size >= pageSize) page + 1 else null

                    // If no cards returned, return empty page
                    if (cardIds.isEmpty()) {
                        // An empty result resets the count to 0 and skips the card-list call.
                        totalCount.emit(0)
                        return LoadResult.Page(
                            data = cardsMappingUtil.mapToSmartCardList(cardIds),
                            prevKey = prevKey,
                            nextKey = nextKey
                        )
                    }

                    // Stage 2: Convert IDs to access IDs and get full card models
                    val accessIds = getAccessibleCardIds(cardIds)
                    val cardListResponse = apiService.getCardListByCardIds(accessIds)

                    when (cardListResponse.status) {
                        ResultStatus.SUCCESS -> {
                            val cardModelResponse = cardListResponse.data
                            // Emit total count from recommendations response (all pages)
                            totalCount.emit(recData?.total?.toInt() ?: 0)

                            // Emit aggregations only for the first page
                            if (page == 0) {
                                recData?.aggs?.let { aggForEmit ->
                                    aggregations.emit(aggForEmit)
                                }
                            }

                            // Order by IDs (accessIds) to match recommendation order
                            val cardsList = cardModelResponse?.cards ?: emptyList()
                            val orderedIds = accessIds.map { it.replace("ECL-", "") }
                            val cardsInRecoOrder = cardsList.sortedWith(CardOrderComparator(orderedIds))

                            LoadResult.Page(
                                data = cardsMappingUtil.mapToSmartCardList(cardsInRecoOrder),
                                prevKey = prevKey,
                                nextKey = nextKey
                            )
                        }

                        // Both non-success statuses of the second call fail the whole page,
                        // discarding the recommendation IDs already fetched.
                        ResultStatus.ERROR -> {
                            LoadResult.Error(Throwable("Provider recommendations API error: ${cardListResponse.message}"))
                        }

                        ResultStatus.LOADING -> {
                            LoadResult.Error(Throwable(cardListResponse.message))
                        }
                    }
                }

                ResultStatus.ERROR -> {
                    LoadResult.Error(Throwable("Provider recommendations API error: ${recResponse.message}"))
                }

                ResultStatus.LOADING -> {
                    LoadResult.Error(Throwable(recResponse.message))
                }
            }
        } catch (exception: Exception) {
            // Exceptions from either service call, the flow emits or the mapping become an error
            // page instead of propagating out of load.
            LoadResult.Error(exception)
        }
    }
}
