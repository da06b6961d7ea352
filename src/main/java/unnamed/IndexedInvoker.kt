/*
 * Suspends to fetch the item at a fixed index through the source's callback.
 */
package unnamed

class IndexedInvoker(
    private val source: PagedSourceImpl<Any>,
    private val index: Int
) {
    suspend operator fun invoke(): Any? {
        return source.callback(index)
    }
}
