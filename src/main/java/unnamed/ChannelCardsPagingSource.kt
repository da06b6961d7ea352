/*
 * Loads a channel's smart cards page by page for the Paging library. The keys are zero-based page
 * numbers, and each one becomes an offset of page number times page size. Each load calls the
 * channel service with the filters and converts the non-null card data into SmartCardModel for the
 * given user and portal string. Failures are returned as LoadResult.Error instead of being thrown.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.services.IChannelService
import kotlin.Pair

class ChannelCardsPagingSource(
    private val channelId: Int,
    private val channelApi: IChannelService,
    private val pageConfig: PageConfig,
    private val filters: Pair<List<String>, String>,
    private val userId: Long,
    private val portalString: String,
) :
    PagingSource<Int, SmartCardModel>() {

    override fun getRefreshKey(state: PagingState<Int, SmartCardModel>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // Rebuilds the anchor page's key from its neighbours: a prevKey of 2 gives 3, and
        // otherwise a nextKey of 4 gives 3. The result is null when there is no page or neither
        // key is set.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SmartCardModel> {
        return try {
            // The first load has no key, so it starts at page 0.
            val nextPageNumber: Int = params.key ?: 0
            // Any second filter value other than "all" sets the language filtering flag.
            val onlyInProgress = filters.second != "all"
            // For example, page 2 with a page size of 20 requests items from offset 40.
            val response = channelApi.fetchChannelCards(
                channelId = channelId,
                limit = pageConfig.pageSize,
                offset = nextPageNumber * pageConfig.pageSize.toInt(),
                filterByLanguage = onlyInProgress,
                filters = filters
            )
            if (response.status == ResultStatus.SUCCESS) {
                val cards = response.data?.cards
                val cardsList = mutableListOf<SmartCardModel>()
                cards?.filterNotNull()
                    ?.onEach { cardData -> cardsList.add(cardData.getSmartCardModel(false, userId, portalString)) }
                // A page that is empty or shorter than the page size ends the list with a null
                // nextKey. Page 0 has no previous key.
                LoadResult.Page(
                    data = cardsList,
                    prevKey = if (nextPageNumber == 0) null else nextPageNumber.minus(1),
                    nextKey = if (cards.isNullOrEmpty() || cards.size < pageConfig.pageSize) null else nextPageNumber + 1
                )
            } else {
                // A non-success status becomes an error whose message is the error's name, or null
                // when no error is present.
                LoadResult.Error(
                    Throwable(response.error?.name)
                )
            }
        } catch (e: Exception) {
            // Exceptions from the call or from the conversion are returned as an error instead of
            // ending the load.
            LoadResult.Error(e)
        }
    }


}
