/*
 * Creates a fresh PagerScope for owner on each call; the argument is ignored.
 */
package unnamed

class PagerMeasureFactory(val owner: PagerState) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return PagerScope(owner)
    }
}
