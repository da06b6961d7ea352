/*
 * Loads the custom smart cards for one card id as a single page. The discover service is queried
 * once per load, and the response status selects the result: an error, a mapped page, or an empty
 * page that points at the same key.
 */
package unnamed

import com.zalnovik.learning.models.lxp.common.getCustomSmartCardList
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Card
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.services.lxpServices.IDiscoverService
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

class CustomSmartCardPagingSource(
    val discoverService: IDiscoverService,
    private val cardId: String?,
    private val cardsMappingUtil: CardsMappingUtil,
) : PagingSource<Int, SmartCardModel>() {
    /**
     * Derives the refresh key from the page nearest the anchor position. For example, a prevKey of
     * 2 gives 3; without a prevKey, a nextKey of 4 gives 3. The result is null when there is no
     * anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, SmartCardModel>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.let {
                it.prevKey?.plus(1) ?: it.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SmartCardModel> {
        try {
            // The key is never sent to the service; it only shapes prevKey and nextKey below.
            val currentKey = params.key ?: 0
            // A null cardId is sent as an empty string inside a one-element list.
            val response = discoverService.getCustomSmartCard(listOf(cardId ?: ""))

            return when (response.status) {
                ResultStatus.ERROR -> LoadResult.Error(Throwable(response.message))
                ResultStatus.SUCCESS -> {
                    val data = response.data?.getCustomSmartCardList() ?: emptyList()
                    val mappedData = cardsMappingUtil.mapToSmartCardList(data)
                    // With nextKey null, paging ends after this page; key 0 gives no previous
                    // page, and key 3 gives 2.
                    LoadResult.Page(
                        data = mappedData.toList(),
                        prevKey = if (currentKey == 0) null else currentKey - 1,
                        nextKey = null,
                    )
                }

                // A loading status yields an empty page whose nextKey repeats the current key, so
                // the next load asks for that key again.
                ResultStatus.LOADING -> LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = currentKey,
                )
            }
        } catch (e: Exception) {
            // Exceptions from the call or the mapping are returned as an Error result instead of
            // propagating to the pager.
            return LoadResult.Error(e)
        }
    }
}
