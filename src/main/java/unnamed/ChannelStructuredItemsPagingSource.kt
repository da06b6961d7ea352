/*
 * Loads one channel's structured items page by page. The integer page key becomes an offset into
 * the service call, the network is checked before each request, and each wrapper is unwrapped to
 * its entity. Every failure is returned as an error result instead of being thrown.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.channels.LxpStructureItemListWrapper
import com.zalnovik.learning.models.lxp.channels.LxpStructureItemWrapper
import com.zalnovik.learning.services.NetworkOfflineException
import com.zalnovik.learning.services.channel.IChannelListService

import androidx.paging.PagingSource
import androidx.paging.PagingState

internal class ChannelStructuredItemsPagingSource(
    private val service: IChannelListService,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val channelId: String
) : PagingSource<Int, ChannelItemUiModel>() {

    override fun getRefreshKey(state: PagingState<Int, ChannelItemUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor's page from a neighbour key. For example, a closest page with
            // prevKey 2 gives 3, and one with only nextKey 5 gives 4. With no anchor, the result
            // is null.
            closestPage?.prevKey?.plus(1)
                ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChannelItemUiModel> {
        val page = params.key ?: 0
        val loadSize = params.loadSize

        return try {
            // Page 3 with loadSize 20 gives a skip of 60.
            val skip = page * loadSize
            if (!networkUtilWrapper.isNetworkAvailable()) {
                return LoadResult.Error(NetworkOfflineException(""))
            }
            val result = service.getStructuredItemsById(channelId, loadSize, skip)
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val channelList = result.data as LxpStructureItemListWrapper?
                    val prevKey = if (page > 0) page - 1 else null
                    // A missing or empty list ends forward paging.
                    val nextKey =
                        if (channelList?.channels.isNullOrEmpty()) null else page + 1

                    // Null wrappers and null entities are dropped, so a page can hold fewer than
                    // loadSize items.
                    LoadResult.Page(
                        data = channelList?.channels
                            ?.mapNotNull { structuredItem: LxpStructureItemWrapper? ->
                                structuredItem?.entity
                            } ?: emptyList(),
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                // A LOADING status is treated as a failure, and its message is wrapped in a plain
                // Throwable.
                ResultStatus.ERROR, ResultStatus.LOADING -> LoadResult.Error(
                    Throwable(
                        result.message
                    )
                )
            }

        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    }
}
