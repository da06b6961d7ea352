/*
 * Loads goals aligned to a goal id for the Paging library, one numbered page of 20 at a time,
 * starting from page 1. load checks connectivity, fetches the page, and maps the response either
 * to a Page with neighbour keys or to an Error. getRefreshKey recovers the number of the page
 * nearest the anchor position.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.goals.AlignGoalListResponse.AlignGoalModel
import com.zalnovik.learning.services.IGoalServices
import com.zalnovik.learning.services.NetworkOfflineException

class AlignGoalPagingSource(
    val goalServices: IGoalServices,
    val networkUtilWrapper: NetworkUtilWrapper,
    val goalId: String?
) : PagingSource<Int, AlignGoalModel>() {

    val pageSize = 20

    override fun getRefreshKey(state: PagingState<Int, AlignGoalModel>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The anchor page's own number is a neighbour key plus or minus one: a prevKey of 2
            // gives 3, and with no prevKey a nextKey of 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AlignGoalModel> {
        return try {
            val nextPage = params.key ?: 1
            if (networkUtilWrapper.isConnected()) {
                val response = goalServices.getAlignedGoalList(
                    this.goalId,
                    pageSize,
                    nextPage
                )

                if (response.isSuccessful) {

                    val pageList = (response.body()?.list)?:emptyList()
                    val prevKey = if(nextPage == 1) null else nextPage-1
                    val totalRecordCount = response.body()?.totalRecords?:0
                    // With 45 records, page 2 ends at item 40, so nextKey is 3. Page 3 ends at
                    // item 60, so nextKey is null.
                    val nextKey = if (totalRecordCount > nextPage * pageSize) {
                        nextPage + 1
                    } else null
                    LoadResult.Page(pageList, prevKey, nextKey)
                } else {
                    LoadResult.Error(Throwable(response.message()))
                }
            } else {
                LoadResult.Error(NetworkOfflineException(""))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
