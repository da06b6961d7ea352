/*
 * Returns the item at pos from toolbarItems and ignores the middle Int argument.
 */
package unnamed

object ToolbarRenderer : Function3<IndexedItems, Int, Int, Any?> {
    override fun invoke(toolbarItems: IndexedItems, adapter: Int, pos: Int): Any? = toolbarItems.itemAt(pos)
}
