/*
 * Supplies goal comments to the Paging library, one 1-based page of 20 items per load call,
 * fetched from IGoalServices. load checks connectivity through NetworkUtilWrapper before calling
 * the service. Offline state, unsuccessful responses and thrown exceptions all become
 * LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.goals.GoalCommentsResponse
import com.zalnovik.learning.services.IGoalServices
import com.zalnovik.learning.services.NetworkOfflineException

class GoalCommentsPageSource(val goalId: Int, private val iGoalServices: IGoalServices, private val networkUtilWrapper: NetworkUtilWrapper) : PagingSource<Int, GoalCommentsResponse.CommentObj>() {
    private val pageSize = 20
    override fun getRefreshKey(state: PagingState<Int, GoalCommentsResponse.CommentObj>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // Recovers the anchor page's own number from its neighbours: prevKey 2 gives 3, or
            // with no prevKey, nextKey 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoalCommentsResponse.CommentObj> {
        val pageNumber: Int = params.key ?: 1
        return try {
            if (networkUtilWrapper.isNetworkAvailable().not()) {
                return LoadResult.Error(NetworkOfflineException(""))
            }
            val response = iGoalServices.getGoalCommentsAsync(
                    goalId, pageSize, pageNumber)
            if (response.isSuccessful) {
                val items = response.body()
                val prev = if (pageNumber == 1) null else pageNumber - 1
                // Another page exists only while totalRecords exceeds the items covered so far.
                // With 45 records, page 2 covers 40, so next is 3; page 3 covers 60, so next is
                // null. A missing body counts as 0 records.
                val next = if ((items?.totalRecords ?: 0) > pageSize * pageNumber) pageNumber + 1 else null
                LoadResult.Page(items?.data ?: emptyList(), prev, next)
            } else {
                LoadResult.Error(Throwable(response.message()))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
