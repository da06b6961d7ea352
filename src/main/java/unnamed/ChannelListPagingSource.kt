/*
 * Loads channel search results page by page for Paging, using the page number as key and deriving
 * the request offset from it. Each load checks connectivity, then calls the channel list service
 * with the constructor's filters. On success it publishes the reported total into totalCount and,
 * on the first page only, the aggregations. Error and loading statuses, the offline state and
 * thrown exceptions all become LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.services.NetworkOfflineException
import com.zalnovik.learning.services.channel.IChannelListService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ChannelListPagingSource(
    private val service: IChannelListService,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val searchText: String?,
    private val isAllChannels: Boolean?,
    private val isMyChannels: Boolean?,
    private val collaboratorsNames: List<String>,
    private val curatorsNames: List<String>,
    private val totalCount: MutableStateFlow<Int>,
    private val aggregations: MutableStateFlow<Aggregations?>?
) : PagingSource<Int, ChannelItemUiModel>() {

    override fun getRefreshKey(state: PagingState<Int, ChannelItemUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // Refresh resumes at the page nearest the anchor: a closest page with prevKey 2 or
            // nextKey 4 gives 3 either way; with no anchor the result is null.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChannelItemUiModel> {
        return try {
            val page = params.key ?: 0
            val pageSize = params.loadSize
            val currentPage = page
            // Offset is page times loadSize, so page 2 with loadSize 20 asks for items starting at
            // 40.
            val offset = currentPage * pageSize

            if (networkUtilWrapper.isConnected()) {
                val response = service.searchLxpChannelList(
                    pageSize,
                    offset,
                    searchText,
                    isAllChannels,
                    isMyChannels,
                    collaboratorsNames,
                    curatorsNames
                )

                val lxpChannelListWrapper = when (response.status) {
                    ResultStatus.SUCCESS -> {
                        response.data?.also {
                            totalCount.emit(it.total)
                            if (page == 0) {
                                // Only page 0 sets aggregations, so later pages leave them as
                                // first loaded.
                                aggregations?.update { _ -> it.aggregations }
                            }
                        }
                    }
                    ResultStatus.ERROR, ResultStatus.LOADING -> {
                        // This return leaves load directly and skips building a page.
                        return LoadResult.Error(Throwable(response.message))
                    }
                }

                val channelList = lxpChannelListWrapper?.channels
                val prevKey = if (page > 0) page - 1 else null
                // An empty or missing list leaves nextKey null, which ends appending; page 0 has
                // no prevKey.
                val nextKey = if (!channelList.isNullOrEmpty()) page + 1 else null

                LoadResult.Page(
                    data = channelList?.mapNotNull { it } ?: emptyList(),
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                return LoadResult.Error(
                    NetworkOfflineException(
                        ""
                    )
                )
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
