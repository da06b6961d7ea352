/*
 * Runs one load on the adapter's data source and returns its result as a Page.
 */
package unnamed

class PagingLoadCoroutine(
    val source: DataSourceAdapter<Any, Any>,
    val loadKey: KeyedDataSource.Params<Any>,
    val loadType: PageSource.LoadParams<Any>
) {
    suspend fun load(): PageSource.LoadResult<Any, Any> {
        val result = source.dataSource.load(loadKey)
        // An empty page drops only the key in the load's direction: an empty Prepend loses
        // prevKey, and an empty Append loses nextKey.
        val prevKey = if (result.data.isEmpty() && loadType is PageSource.LoadParams.Prepend) null else result.prevKey
        val nextKey = if (result.data.isEmpty() && loadType is PageSource.LoadParams.Append) null else result.nextKey
        return PageSource.LoadResult.Page(result.data, prevKey, nextKey, result.itemsBefore, result.itemsAfter)
    }
}
