/*
 * Looks up items at the given index and returns null, discarding the element.
 */
package unnamed

class ListItemSelector(
    val context: ListOwner,
    val items: List<*>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
