/*
 * Recomputes bottom-sheet anchors from the measured sheet size and the layout's maximum height,
 * then picks the value the sheet should settle on given those anchors.
 */
package unnamed

class SheetStateResolver(
    private val sheetState: SheetStateHolder
) : Function2<IntSizeValue, LayoutConstraints, Pair<SheetStateMap, SheetValue>> {

    override fun invoke(
        size: IntSizeValue,
        constraints: LayoutConstraints
    ): Pair<SheetStateMap, SheetValue> {
        val sheetSize = size
        val maxHeight = constraints.maxHeight.toFloat()

        val configBuilder = SheetConfigBuilder(maxHeight, sheetSize, sheetState)
        val anchors = AnchorMapBuilder<SheetValue>().apply(configBuilder).anchors
        val updatedAnchors = SheetStateMap(anchors)

        // Hidden stays Hidden, while an expanded or partially expanded target falls back to
        // PartiallyExpanded if that is anchored, else Expanded, else Hidden; for example, anchors
        // {Hidden, Expanded} with target PartiallyExpanded resolve to Expanded.
        val targetValue = when (sheetState.draggableState.targetValue.value) {
            SheetValue.Hidden -> SheetValue.Hidden
            SheetValue.PartiallyExpanded, SheetValue.Expanded ->
                when {
                    anchors.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                    anchors.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                    else -> SheetValue.Hidden
                }
        }

        return Pair(updatedAnchors, targetValue)
    }
}
