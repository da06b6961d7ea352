/*
 * Feeds a Paging list with team members matching searchText, loading 1-based pages of pageSize
 * from searchMember. Each load checks connectivity and the query first, and failures come back as
 * LoadResult.Error rather than being thrown.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse
import com.zalnovik.learning.services.IGoalServices
import com.zalnovik.learning.services.NetworkOfflineException

/**
 * Paging source used to fetch pages of search member
 */
class SearchTeamMemberPagingSource(
    private val iGoalServices: IGoalServices,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val searchText: String
) :
    PagingSource<Int, SearchTeamMemberResponse.SearchTeamMember>() {
    val pageSize = 20

    override fun getRefreshKey(state: PagingState<Int, SearchTeamMemberResponse.SearchTeamMember>): Int? {
        return state.anchorPosition
            ?.let { anchorPosition ->
                val closestPage = state.closestPageToPosition(anchorPosition)
                // Refreshes from the page nearest the anchor: prevKey 2 gives 3, or, without a
                // prevKey, nextKey 4 gives 3.
                closestPage?.prevKey?.plus(1)
                    ?: closestPage?.nextKey?.minus(1)
            }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, SearchTeamMemberResponse.SearchTeamMember> {

        // The first load has no key and starts at page 1.
        val page = params.key ?: 1

        return try {
            if (networkUtilWrapper.isConnected()) {
                // A blank query sends no request and returns one empty page with no keys, which
                // ends paging.
                if (searchText.isNotBlank()) {
                    val response = iGoalServices.searchMember(searchText, page, pageSize)
                    if (response.isSuccessful) {
                        val list = response.body()?.list ?: emptyList()
                        val prevPage = if (page == 1) null else page - 1
                        val totalRecord = response.body()?.totalRecords ?: 0
                        // With totalRecords 45, page 2 gives 45 > 40 and next key 3, while page 3
                        // gives 45 > 60 false and stops.
                        val nextPage = if (totalRecord > (pageSize * page)) page + 1 else null

                        LoadResult.Page(
                            data = list,
                            prevKey = prevPage,
                            nextKey = nextPage
                        )
                    } else {
                        LoadResult.Error(Throwable(response.message()))
                    }
                } else {
                    LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )
                }
            } else {
                LoadResult.Error(NetworkOfflineException(""))
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
