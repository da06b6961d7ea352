/*
 * Places each measured child at its precomputed horizontal offset, choosing a cross-axis position
 * from the child's own alignment data or else from the owner's vertical alignment.
 */
package unnamed

private class LineItemPlacer(
    private val items: Array<Placeable?>,
    private val owner: RowMeasurePolicy,
    private val totalWidth: Int,
    private val offsets: IntArray
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        // Every slot must hold a placeable (a null throws on the !! below), and offsets must have
        // an entry for each index.
        items.forEachIndexed { index, placeable ->
            val alignment = (placeable!!.parentData as? RowColumnParentData)
                ?.crossAxisAlignment
            scope.place(
                placeable,
                offsets[index],
                alignment?.align(totalWidth - placeable.width, LayoutDirection.Ltr) ?: run {
                    owner.verticalAlignment.align(0 , totalWidth - placeable.width)
                }
            )
        }
    }
}
