package unnamed

/**
 * Looks up the item at an integer index, then returns null.
 */
class IndexedNoOpLambda(
    private val noOp: NoOpLambda,
    private val items: List<*>
) : Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        // The lookup is kept for its bounds check: an out-of-range index still throws.
        items[i]             // look up item
        return noOp.invoke(null)  // always returns null
    }
}
