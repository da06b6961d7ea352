/*
 * Finds where an item now sits in a list, checking the given position first, then searching, and
 * falling back to the position when the item is null, the list is empty or no match exists.
 */
package unnamed

object ListIndexResolver {
    fun findIndexOfItem(position: Int, itemList: ItemList, item: Any?): Int {
        
        if (item == null || itemList.count() == 0) return position
        if (position < itemList.count() && item == itemList.itemAt(position)) return position

        val index = itemList.indexOfItem(item)
        return if (index != -1) index else position
    }
}
