/*
 * Pages provider recommendations, fetching only while the network is available. Each page sets the
 * shared search model's offset and requests recommendation ids. It keeps the ids that
 * getAccessibleCardIds returns, then fetches those cards and maps them to smart cards in id order.
 * Page 0 also publishes the total count and aggregations to the shared flows, and later pages use
 * that total to decide whether another page exists. Any error status, a loading status or a thrown
 * exception becomes LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.repositories.lxp.getAccessibleCardIds
import com.zalnovik.learning.services.NetworkOfflineException
import com.zalnovik.learning.services.lxp.IProviderService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProviderRecommendationsPagingSource(
    private val networkUtil: NetworkUtilWrapper,
    private val internalContentSearchModel: InternalContentSearchModel,
    private val cardsMappingUtil: CardsMappingUtil,
    private val apiService: IProviderService,
    private val baseUrl: String,
    private val totalCount: MutableStateFlow<Int>,
    private val aggregations: MutableStateFlow<Aggregations?>?
) : PagingSource<Int, Any>() {
    /**
     * Read lazily, so the limit is taken from the search model on first use and not at
     * construction.
     */
    private val pageSize: Lazy<Int> = lazy { internalContentSearchModel.limit }
    /**
     * Concurrent loads share one search model, so each load sets the offset and sends its request
     * under this lock, and another load cannot change the offset in between.
     */
    private val searchModelMutex = Mutex()

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Gives the key of the page nearest the anchor: its previous key plus one, or else its
            // next key minus one.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key means the first load, which is page 0.
            val position = params.key ?: 0
            val smartCards: List<Any>
            if (networkUtil.isNetworkAvailable()) {
                //api call
                val response = searchModelMutex.withLock {
                    // The offset is counted in items, so with a limit of 20, page 3 asks from item
                    // 60.
                    internalContentSearchModel.offset = pageSize.value * position
                    apiService.getProviderRecommendationsList(baseUrl, internalContentSearchModel)
                }
                when (response.status) {
                    // Success falls through to the card lookup below.
                    ResultStatus.SUCCESS -> {}

                    ResultStatus.ERROR -> {
                        return LoadResult.Error(
                            Throwable("Provider recommendations API error: ${response.message}")
                        )
                    }

                    // A loading status is treated as a failed page, not as a page to wait for.
                    ResultStatus.LOADING -> {
                        return LoadResult.Error(
                            Throwable(response.message)
                        )
                    }
                }

                val itemsIds = response.data?.data ?: listOf()
                val authorizedCardIds = getAccessibleCardIds(itemsIds)
                if (itemsIds.isNotEmpty() && authorizedCardIds.isNotEmpty()) {
                    val apiRespponse = apiService.getCardListByCardIds(authorizedCardIds)
                    when (apiRespponse.status) {
                        ResultStatus.SUCCESS -> {
                            val cards = apiRespponse.data?.cards ?: listOf()
                            // Cards are keyed by eclId, or by id when eclId is null, with "ECL-"
                            // removed, so ids with or without the prefix match.
                            val cardsMap = cards.associateBy { it.eclId?.replace("ECL-", "") ?: it.id.replace("ECL-", "") }
                            // Keeps the order of authorizedCardIds and drops any id with no
                            // returned card.
                            val sortedList = authorizedCardIds.mapNotNull { cardsMap[it.replace("ECL-", "")] }
                            smartCards = cardsMappingUtil.mapToSmartCardList(sortedList)
                            if (position == 0) {
                                response.data?.let { data ->
                                    totalCount.emit(data.total ?: 0)
                                }
                            }
                        }

                        ResultStatus.LOADING -> {
                            return LoadResult.Error(
                                Throwable(apiRespponse.message)
                            )
                        }

                        // If the card request fails, the page is still returned, but empty, and
                        // page 0 still publishes the total.
                        ResultStatus.ERROR -> {
                            if (position == 0) {
                                response.data?.let { data ->
                                    totalCount.emit(data.total ?: 0)
                                }
                            }
                            smartCards = listOf()
                        }
                    }
                } else {
                    smartCards = listOf()
                    if (position == 0) {
                        response.data?.let { data ->
                            totalCount.emit(data.total ?: 0)
                        }
                    }
                }
                // Aggregations are set only from page 0.
                if (position == 0) {
                    response.data?.let { data ->
                        aggregations?.update { data.aggs }
                    }
                }

                LoadResult.Page(
                    data = smartCards,
                    prevKey = if (position == 0) null else position - 1,
                    nextKey = if (itemsIds.isEmpty() || (pageSize.value * (position + 1)) > totalCount.value) null else position + 1
                )
            } else {
                LoadResult.Error(NetworkOfflineException(""))
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
