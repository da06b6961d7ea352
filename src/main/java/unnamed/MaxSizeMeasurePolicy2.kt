/*
 * Lays out its children stacked in one box, all placed at the top-start corner. Children whose
 * parent data is a BooleanState with a true state are measured first, and the last of them sets
 * the size used during lookahead. In the main pass the box is as wide as the widest child and as
 * tall as the tallest, and that size is written to the state holder's sizeState. The intrinsic
 * queries report the largest child value, or 0 with no children.
 */
package unnamed

class MaxSizeMeasurePolicy2(val stateHolder: TransitionStateHolder<*>) : MeasurePolicy {
    /**
     * Takes the largest value among the children, e.g. widths 40, 90 and 60 give 90. The other
     * three intrinsic methods below follow the same pattern.
     */
    override fun maxIntrinsicWidth(density: Density, measurables: List<IndexedItems>, height: Int): Int {
        if (measurables.isEmpty()) {
            return 0
        }
        var maxValue = measurables[0].maxIntrinsicWidth(height)
        for (index in 1..measurables.lastIndex) {
            val value = measurables[index].maxIntrinsicWidth(height)
            if (value > maxValue) {
                maxValue = value
            }
        }
        return maxValue
    }

    override fun measure(scope: MeasureScope, measurables: List<RowProvider>, constraints: Long): MeasureResult {
        val size = measurables.size
        var maxSize = IntSize(0L)
        val placeables = arrayOfNulls<Placeable>(size)
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            // Children without BooleanState parent data, or whose state is false, are left for the
            // second loop.
            val parentData = measurable.parentData as? TransitionStateHolder.BooleanState
            if (parentData != null && parentData.state.value) {
                val placeable = measurable.getRowById(constraints)
                // This overwrites rather than takes a maximum: true children of 100x50 and then
                // 80x90 leave maxSize at 80x90.
                maxSize = IntSize(placeable.width, placeable.height)
                placeables[index] = placeable
            }
        }
        // Measure the children that were not measured above.
        for (index in 0 until measurables.size) {
            val measurable = measurables[index]
            if (placeables[index] == null) {
                placeables[index] = measurable.getRowById(constraints)
            }
        }

        // During lookahead the size comes from the last true child, or 0x0 if there is none.
        // Otherwise width and height are maximized separately over all children, so 100x50 and
        // 80x90 give 100x90.
        val width = if(scope.isLookingAhead) {
            maxSize.width
        }else{
            placeables.maxByOrNull { it?.width ?: 0 }?.width ?: 0
        }
        val height = if(scope.isLookingAhead) {
            maxSize.height
        }else{
            placeables.maxByOrNull { it?.height ?: 0 }?.height ?: 0
        }
        // Only the main pass publishes the size, so lookahead results never reach sizeState.
        if (!scope.isLookingAhead) {
            stateHolder.sizeState.value = IntSize(width, height)
        }
        return scope.layout(width, height) {
            // Position each placeable at the top-start corner.
            for (placeable in placeables) {
                if(placeable !=  null) {
                    val placeableSize = IntSize(placeable.width, placeable.height)
                    val space = IntSize(width, height)
                    val layoutDirection = LayoutDirection.Ltr
                    // Both biases are -1, so the (bias + 1) factors are 0 and every offset is (0,
                    // 0). For example, a 60-wide child in a 100-wide box has centerX 20 but still
                    // gets x = 0.
                    val centerX = (space.width - placeableSize.width) / 2f
                    val centerY = (space.height - placeableSize.height) / 2f
                    val horizontalBias = if (layoutDirection == LayoutDirection.Ltr) -1f else -1 * -1f
                    val verticalBias = -1f
                    val offset = IntOffset(
                        Math.round((horizontalBias + 1f) * centerX),
                        Math.round((1f + verticalBias) * centerY)
                    )
                    placeable.placeRelative(offset.x, offset.y)
                }
            }
        }
    }

    override fun maxIntrinsicHeight(density: Density, measurables: List<IndexedItems>, width: Int): Int {
        if (measurables.isEmpty()) {
            return 0
        }
        var maxValue = measurables[0].maxIntrinsicHeight(width)
        for (index in 1..measurables.lastIndex) {
            val value = measurables[index].maxIntrinsicHeight(width)
            if (value > maxValue) {
                maxValue = value
            }
        }
        return maxValue
    }

    override fun minIntrinsicWidth(density: Density, measurables: List<IndexedItems>, height: Int): Int {
        if (measurables.isEmpty()) {
            return 0
        }
        var maxValue = measurables[0].minIntrinsicWidth(height)
        for (index in 1..measurables.lastIndex) {
            val value = measurables[index].minIntrinsicWidth(height)
            if (value > maxValue) {
                maxValue = value
            }
        }
        return maxValue
    }

    override fun minIntrinsicHeight(density: Density, measurables: List<IndexedItems>, width: Int): Int {
        if (measurables.isEmpty()) {
            return 0
        }
        var maxValue = measurables[0].minIntrinsicHeight(width)
        for (index in 1..measurables.lastIndex) {
            val value = measurables[index].minIntrinsicHeight(width)
            if (value > maxValue) {
                maxValue = value
            }
        }
        return maxValue
    }
}
