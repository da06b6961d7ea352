/*
 * Paging source that loads goals from IGoalServices with 1-based page numbers, 20 items per page
 * and the filter on every request. Each load checks connectivity first, then turns the response
 * into a page or an error; exceptions are caught and returned as errors, not thrown.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.goals.GoalListResponse
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.services.IGoalServices
import com.zalnovik.learning.services.NetworkOfflineException

import retrofit2.Response

class GoalPagingSource(
    val iGoalServices: IGoalServices,
    val networkUtilWrapper: NetworkUtilWrapper,
    val filterParam: GoalMoreFilterSelectedBean
) : PagingSource<Int, GoalListResponse.Goal>() {

    val PAGE_SIZE = 20
    override fun getRefreshKey(state: PagingState<Int, GoalListResponse.Goal>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from a neighbour: prevKey 2 gives 3, or on the
            // first page nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoalListResponse.Goal> {
        // A null key means the initial load, which starts at page 1.
        val page = params.key ?: 1
        try {
            if (!networkUtilWrapper.isConnected()) {
                // Offline loads fail without calling the service.
                return LoadResult.Error(NetworkOfflineException(""))
            }
            val goalApi: Response<GoalListResponse> = iGoalServices.getGoalListAsync(PAGE_SIZE, page, this.filterParam)
            if (goalApi.isSuccessful) {
                val listing: GoalListResponse? = goalApi.body()
                val list: List<GoalListResponse.Goal> = listing?.list ?: emptyList()
                val prevKey = if(page==1) null else page-1
                // More pages exist while totalRecords is above the rows fetched so far: 45 records
                // at page 2 gives 45 > 40, so nextKey is 3; at page 3, 45 > 60 fails and paging
                // stops.
                val nextKey = if((listing?.totalRecords?:0) > (PAGE_SIZE*page)) page+1 else null
                return LoadResult.Page(data = list, prevKey = prevKey, nextKey = nextKey)
            }
            else {
                // A non-2xx response becomes an error carrying the HTTP status message.
                return LoadResult.Error(Throwable(goalApi.message()))
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
