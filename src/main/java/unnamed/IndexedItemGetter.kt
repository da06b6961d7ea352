/*
 * Returns the item at index and ignores the count argument.
 */
package unnamed

object IndexedItemGetter : Function3<IndexedItems, Int, Int, Any?> {
    override fun invoke(items: IndexedItems, count: Int, index: Int) = items.getItem(index)
}
