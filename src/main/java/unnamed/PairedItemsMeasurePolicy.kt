/*
 * Measures two groups of children and places them in a layout that fills the constraints' maximum
 * size. Children without PairedMarker parent data are matched by position to the bounds list from
 * itemsProvider, then measured and placed at those bounds. Marked children are measured by
 * PairedMeasurer with the visibility function and placed at offsets that their own providers
 * return when placement runs.
 */
package unnamed

class PairedItemsMeasurePolicy(
    @JvmField val visibility: () -> Boolean,
    @JvmField val itemsProvider: () -> List<ItemBounds?>?
) : LayoutMeasurePolicy {

    override fun measure(
        scope: LayoutMeasureScope,
        measurables: List<RowProvider>,
        constraints: Long
    ): LayoutMeasureResult {

        // This list is indexed by item position, so the bounds list must not have more entries
        // than there are unmarked children.
        val unpaired = ArrayList<RowProvider>(measurables.size)
        for (m in measurables) {
            if (m.parentData() !is PairedMarker) {
                unpaired.add(m)
            }
        }

        val items = itemsProvider()

        val placeables: List<kotlin.Pair<MeasuredChild, DurationValue>>? =
            items?.let { nonNullItems ->
                val result = ArrayList<kotlin.Pair<MeasuredChild, DurationValue>>(nonNullItems.size)
                for (index in nonNullItems.indices) {
                    val item = nonNullItems[index]

                    var pair: kotlin.Pair<MeasuredChild, DurationValue>? = null

                    // A null bounds entry leaves its child unmeasured and unplaced, while later
                    // entries still map to their own indices.
                    if (item != null) {

                        // Measure item
                        val placeable = unpaired[index].measure(
                            ConstraintsFactory.create(
                                Math.floor(item.getWidth().toDouble()).toInt(),
                                Math.floor(item.getHeight().toDouble()).toInt(),
                                5
                            )
                        )

                        // Pack the target position
                        val offset = IntPacker.pack(
                            Math.round(item.left),
                            Math.round(item.top)
                        )

                        // Example: bounds of 40.7×20.2 at (10.5, 3.4) measure with 40 and 20 and
                        // pack the position (11, 3).
                        pair = kotlin.Pair(placeable, DurationValue(offset))
                    }

                    if (pair != null) {
                        result.add(pair)
                    }
                }
                result
            }

        val paired = ArrayList<RowProvider>(measurables.size)
        for (m in measurables) {
            if (m.parentData() is PairedMarker) {
                paired.add(m)
            }
        }

        val pairedPlaceables = PairedMeasurer.measure(paired, visibility)

        return LayoutMeasureScope.layout(
            scope,
            ConstraintValues.maxWidth(constraints),
            ConstraintValues.maxHeight(constraints)
        ) { placementScope ->
            val placer = placementScope as MeasuredChild.Placer

            // Bound-positioned children are placed first.
            placeables?.forEach { pair ->
                MeasuredChild.Placer.place(
                    placer,
                    pair.component1(),
                    pair.component2().packed
                )
            }

            pairedPlaceables?.forEach { entry ->
                val pair = entry as kotlin.Pair<*, *>
                // Without an offset provider, a marked child is placed at packed 0.
                val offsetProvider = pair.component2() as Function0<*>?
                MeasuredChild.Placer.place(
                    placer,
                    pair.component1() as MeasuredChild,
                    if (offsetProvider != null)
                        (offsetProvider.invoke() as DurationValue).packed
                    else
                        0L
                )
            }
        }
    }
}
