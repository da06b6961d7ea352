/*
 * Loads session part details page by page for the Paging library from a remote service, for a
 * fixed date and 50 parts per page. load checks connectivity, fetches one page and works out the
 * neighbor keys from the page number and the reported total. getRefreshKey chooses the page
 * nearest the anchor after invalidation.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.IltSessionPart
import com.zalnovik.learning.models.IltSessionPartDetails
import com.zalnovik.learning.services.IIltGetSessionPartService
import com.zalnovik.learning.services.NetworkOfflineException
import java.io.IOException

class IltSessionPagingSource(
    val iltGetSessionPartService: IIltGetSessionPartService,
    val networkUtilWrapper: NetworkUtilWrapper,
    val currentUTCDate: String
) : PagingSource<Int, IltSessionPartDetails>() {
    override fun getRefreshKey(state: PagingState<Int, IltSessionPartDetails>): Int? {
        val anchorPosition = state.anchorPosition
        val parent = anchorPosition?.let(state::closestPageToPosition) ?: return null
        // For a page loaded with key 3, both neighbors give 3. Page 1 has no prevKey, so it falls
        // back to nextKey minus one.
        return parent.prevKey?.let { it + 1 } ?: parent.nextKey?.let { it - 1 }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IltSessionPartDetails> {
        val page = params.key ?: 1
        return try {
            if (networkUtilWrapper.isOnline()) {
                val partsResponse: IltSessionPart = iltGetSessionPartService.api.getSessionParts(currentUTCDate, page, 50)
                // With 120 parts, page 2 ends at 100, so nextKey is 3; page 3 reaches 150 and ends
                // paging.
                LoadResult.Page(
                    data = partsResponse.partDetails,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (partsResponse.totalParts > page * 50) page + 1 else null
                )
            } else {
                LoadResult.Error(NetworkOfflineException(""))
            }
        } catch (exception: RuntimeException) {
            // RuntimeException and IOException become an error result, and any other exception
            // propagates out of load.
            LoadResult.Error(exception)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        }
    }
}
