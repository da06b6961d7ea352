/*
 * Paging source that loads assignor users from the learning service and maps them to filter
 * options. Keys are zero-based page numbers: load turns a key into a limit and offset, and
 * getRefreshKey picks a key near the scroll position after invalidation.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterOption

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.mapAssignorUserToFilterOption
import com.zalnovik.learning.models.lxp.myLearning.AssignorUserModelResponse
import com.zalnovik.learning.services.lxp.MyLearningsService

class PagedAssignorUsers(private val myLearningsService: MyLearningsService, private val pageConfig: PageConfig, private val query:String, private val assignorId : Long) : PagingSource<Int, FilterOption>() {
    override fun getRefreshKey(state: PagingState<Int, FilterOption>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Derives the key from the anchor page's neighbours, for example prevKey 2 gives 3;
            // when prevKey is null, nextKey 1 gives 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterOption> {
        return try {
            val page = params.key ?: 0
            // A positive maxLimit replaces pageSize as the limit, but the offset still uses
            // pageSize, so page 2 with pageSize 20 starts at offset 40.
            val limit = if (pageConfig.maxLimit > 0) pageConfig.maxLimit else pageConfig.pageSize
            val offset = pageConfig.pageSize * page

            when (val response = myLearningsService.getAssignmentUsers(query, limit, offset)) {
                is ApiResult.Success -> {
                    // A failed cast here is caught below and returned as an error.
                    val data = response.data as AssignorUserModelResponse
                    val users = data.users
                    // The last argument is true only for the first page.
                    val mappedUsers = mapAssignorUserToFilterOption(users, assignorId, page == 0)
                    // A next page is offered only when maxLimit is not positive and the page came
                    // back full: with pageSize 20, 20 users give page + 1, while 19 end paging.
                    LoadResult.Page(
                        data = (mappedUsers),
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (mappedUsers.isNotEmpty() && pageConfig.maxLimit <= 0 && mappedUsers.count() >= pageConfig.pageSize) page + 1 else null
                    )
                }
                is ApiResult.Failure -> {
                    // The failure's error name becomes the message.
                    LoadResult.Error(Throwable(response.error.name))
                }
            }

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
