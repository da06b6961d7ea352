/*
 * Pages through a channel's user list for the Paging library, using a zero-based page index as the
 * key and turning it into an offset for the channel service. A short page ends paging, and a
 * refresh restarts at the page nearest the anchor position.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.services.IChannelService

internal class LxpUserListPagingSource(private val channelId: String, private val userListType: LXPUserListType, private val channelApi: IChannelService, private val pageConfig: PageConfig) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own index from a neighbouring key: prevKey 2 gives page
            // 3, and on page 0, where prevKey is null, nextKey 1 minus 1 gives 0.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val currentPage = params.key ?: 0
        return try {
            // The offset is the page index times the page size, so with a size of 20, page 3 asks
            // for items from 60 onward.
            val response = channelApi.getLxpUserList(channelId, userListType, pageConfig.pageSize, currentPage * pageConfig.pageSize)
            when (response.status) {
                ResultStatus.SUCCESS -> {
                    val resultList = response.data ?: listOf()
                    LoadResult.Page(data = resultList, prevKey = if (currentPage == 0) null else currentPage - 1, nextKey = if (resultList.size < pageConfig.pageSize) null else currentPage + 1)
                }

                else -> LoadResult.Error(Throwable(response.error?.name))
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
