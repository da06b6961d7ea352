/*
 * ListPairResolver pairs each measurable with an optional offset provider using isSelected, and
 * this runs inside the layout block, so the work happens during placement. A null result places
 * nothing while keeping the maximum size.
 */
package unnamed

/**
 * Measure policy that takes the maximum constraints and places each resolved child at its offset.
 */
class ToggleMeasurePolicy(val isSelected: () -> Boolean) : MeasurePolicy2 {
    override fun measure(
        measureScope: MeasureScope2,
        list: List<Measurable2>,
        j: Long
    ): MeasureResult2 {
        val maxWidth = Constraints2.maxWidth(j)
        val maxHeight = Constraints2.maxHeight(j)
        return measureScope.layout(maxWidth, maxHeight) {
            val pairs = ListPairResolver.measureChildren(
                list,
                isSelected
            )
            if (pairs != null) {
                val size = pairs.size
                for (i in 0..size - 1) {
                    val (placeable, offsetProvider) = pairs.get(i)
                    // A child without an offset provider is placed at packed offset 0L.
                    Placeable2.PlacementScope.placeAt(
                        it,
                        placeable,
                        if (offsetProvider != null) (offsetProvider.invoke() as IntOffset2).packedValue else 0L
                    )
                }
            }
        }
    }
}
