/*
 * Reads the item at the index, then returns null regardless of it.
 */
package unnamed

class ItemLookupLambda2(val owner: ItemOwner, val items: List<*>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }

}
