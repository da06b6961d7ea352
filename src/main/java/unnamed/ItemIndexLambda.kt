/*
 * Reads the list element at the index, throwing when out of range, then returns null.
 */
package unnamed

class ItemIndexLambda(private val liveData: SelectionRangeProvider, private val context: List<*>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        context[index]
        return null
    }
}
