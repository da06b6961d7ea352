/*
 * Measures every child with the same constraints and places all of them at the top-left corner, so
 * the layout is as big as the widest and the tallest child.
 */
package unnamed

object OverlapMeasurePolicy : LayoutMeasurePolicy {

    override fun LayoutMeasureScope.measure(
        measurables: List<LayoutMeasurable>,
        constraints: Long
    ): LayoutMeasureResult {
        // The zero and one child cases skip the list and loops but give the same size the general
        // branch would.
        return when (measurables.size) {
            0 -> layout(0, 0) {}
            1 -> {
                val placeable = measurables[0].measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }

            else -> {
                val placeables = measurables
                    .map { measurable -> measurable.measure(constraints) }
                var width = 0
                var height = 0
                // Width and height are taken separately: children of 100x20 and 40x60 give a
                // 100x60 layout.
                placeables.forEach { placeable ->
                    width = maxOf(width, placeable.width)
                    height = maxOf(height, placeable.height)
                }
                layout(width, height) {
                    // Children placed later draw above earlier ones at the shared origin.
                    placeables.forEach { placeable ->
                        placeable.place(0, 0)
                    }
                }
            }
        }
    }
}
