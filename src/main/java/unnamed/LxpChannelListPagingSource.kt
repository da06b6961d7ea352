/*
 * Loads the channel list one page at a time for the Paging library, using zero-based page indices
 * as keys. Each load turns the page index into an offset, checks the network first, then calls the
 * service. The service's result status becomes either a page or an error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.services.NetworkOfflineException
import com.zalnovik.learning.services.channel.IChannelListService

class LxpChannelListPagingSource(
    private val service: IChannelListService,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val searchQuery: String?,
    private val sortOrder: String?,
    private val includeHidden: Boolean?,
    private val includeArchived: Boolean?,
    private val onlyFollowed: Boolean?
) : PagingSource<Int, ChannelItemUiModel>() {

    override fun getRefreshKey(state: PagingState<Int, ChannelItemUiModel>): Int? {
        val position = state.anchorPosition?: return null
        val anchorPage = state.closestPageToPosition(position)
        // The refresh key is rebuilt from the neighbours of the page nearest the anchor, so a page
        // with prevKey 2 refreshes from key 3; the result is null when both keys are null.
        return  anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChannelItemUiModel> {
        return try {
            val pageIndex = params.key ?: 0
            val pageSize = params.loadSize
            // The offset is index times loadSize, so key 3 with a loadSize of 20 starts at offset
            // 60.
            val offset = pageIndex * pageSize

            // When offline, the load fails before any service call is made.
            if (!networkUtilWrapper.isNetworkAvailable()) return LoadResult.Error(NetworkOfflineException(""))

            val response = service.fetchLxpChannelList(
                pageSize,
                offset,
                searchQuery,
                sortOrder,
                includeHidden,
                includeArchived,
                onlyFollowed
            )
            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val lxpChannelListWrapper = response.data
                    val channelList = lxpChannelListWrapper?.channels
                    // Page 0 is the first page, so it has no previous key.
                    val prevKey = if (pageIndex > 0) pageIndex - 1 else null
                    // A null or empty channel list ends forward paging, because the next key is
                    // set to null.
                    val nextKey = if (channelList.isNullOrEmpty()) null else pageIndex + 1
                    LoadResult.Page(
                        data = channelList?.filterNotNull().orEmpty(),
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
                // ERROR and LOADING are both reported as failures carrying the response message.
                ResultStatus.ERROR -> LoadResult.Error(Throwable(response.message))
                ResultStatus.LOADING -> LoadResult.Error(Throwable(response.message))
            }
        } catch (e: Exception) {
            // Any exception from the network check or the fetch becomes an error result and is not
            // rethrown.
            LoadResult.Error(e)
        }
    }
}
