/*
 * Returns the first buffered paging event when it is a REFRESH refresh result, otherwise null.
 */
package unnamed

class RefreshResultFinder(
    private val source: ScopedPagingHost<Any>
) : () -> LoadResult.RefreshResult? {
    override fun invoke(): LoadResult.RefreshResult? {
        
        return (source.pager.eventHolder.buffer.snapshot().firstOrNull() as? LoadResult.RefreshResult)
            ?.takeIf { it.loadType == LoadType.REFRESH }
    }
}
