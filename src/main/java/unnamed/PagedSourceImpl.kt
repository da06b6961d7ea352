/*
 * A paging source over integer page numbers that loads each page by calling the supplied callback
 * on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PagedSourceImpl<T : Any>(
    private val resultCallBack: suspend (Int) -> LoadResult<Int, T>
) : PagingSource2<Int, T>() {
    final override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // A null key, as on the first load, starts at page 1.
        val pageNo = params.key ?: 1
        return withContext(Dispatchers.IO) {
            resultCallBack(pageNo)
        }
    }

    final override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Finds the page holding the anchor and takes its previous key plus one, else its next key
        // minus one. For example, prevKey 3 gives 4. No anchor gives null.
        return state.anchorPosition?.let {
            state.findPageForIndex(it)?.prevKey?.plus(1)
                ?: state.findPageForIndex(it)?.nextKey?.minus(1)
        }
    }
}
