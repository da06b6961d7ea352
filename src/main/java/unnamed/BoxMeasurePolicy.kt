/*
 * Measures a box's children against the incoming constraints and places each with alignment
 * through BoxKt.placeInBox. Children whose BoxChildData has matchParentSize are measured after the
 * others, with the box's own size as their constraints, so they fill the box but never enlarge it.
 * Empty and single-child lists take shorter paths that skip the shared placeables array.
 */
package unnamed

data class BoxMeasurePolicy(
    private val alignment: Alignment2,
    private val propagateMinConstraints: Boolean
) : MeasurePolicy2 {

    override fun measure(
        measureScope: MeasureScope2,
        measurables: List<Measurable2>,
        constraints: Long
    ): MeasureResult6 {
        // With no children the box takes the minimum width and height and places nothing.
        if (measurables.isEmpty()) {
            return MeasureScope2.layout(
                measureScope,
                Constraints2.minWidth(constraints),
                Constraints2.minHeight(constraints)
            ) { _: Placeable2.PlacementScope -> }
        }
        // Only when propagateMinConstraints is true do children see the incoming constraints as
        // they are; otherwise they are measured with the copy made by Constraints2.copy.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            Constraints2.copy(constraints, 0, 0, 0, 0, 10)
        }
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData as? BoxChildData
            val placeable: Placeable2
            val boxWidth: Int
            val boxHeight: Int
            if (boxChildData == null || !boxChildData.matchParentSize) {
                placeable = measurable.measure(contentConstraints)
                // The box is never smaller than the minimums: a minimum width of 100 and a child
                // 60 wide give a box 100 wide.
                boxWidth = Math.max(Constraints2.minWidth(constraints), placeable.width)
                boxHeight = Math.max(Constraints2.minHeight(constraints), placeable.height)
            } else {
                // A match-parent child is measured with the box's minimum size as fixed size.
                boxWidth = Constraints2.minWidth(constraints)
                boxHeight = Constraints2.minHeight(constraints)
                val width = Constraints2.minWidth(constraints)
                val height = Constraints2.minHeight(constraints)
                // Rejects negative minimums before they reach createConstraints.
                if (!(width >= 0 && height >= 0)) {
                    ErrorHelper.throwIllegalArgument("width($width) and height($height) must be >= 0")
                    throw NullPointerException()
                }
                placeable = measurable.measure(ConstraintsUtil.createConstraints(width, width, height, height))
            }
            return MeasureScope2.layout(measureScope, boxWidth, boxHeight) { scope: Placeable2.PlacementScope ->
                val layoutDirection = measureScope.layoutDirection
                BoxKt.placeInBox(scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
            }
        }

        val placeables = arrayOfNulls<Placeable2>(measurables.size)
        // The box starts at the minimum size and grows to the widest and tallest ordinary child,
        // e.g. children 30x40 and 60x20 with zero minimums give 60x40.
        var boxWidth = Constraints2.minWidth(constraints)
        var boxHeight = Constraints2.minHeight(constraints)
        val size = measurables.size
        var hasMatchParentSizeChildren = false
        for (index in 0 until size) {
            val measurable = measurables[index]
            val boxChildData = measurable.parentData as? BoxChildData
            if (boxChildData == null || !boxChildData.matchParentSize) {
                val placeable = measurable.measure(contentConstraints)
                placeables[index] = placeable
                boxWidth = Math.max(boxWidth, placeable.width)
                boxHeight = Math.max(boxHeight, placeable.height)
            } else {
                hasMatchParentSizeChildren = true
            }
        }
        if (hasMatchParentSizeChildren) {
            // Match-parent children are measured once the box size is known.
            val minWidth = if (boxWidth != Int.MAX_VALUE) boxWidth else 0
            val minHeight = if (boxHeight != Int.MAX_VALUE) boxHeight else 0
            val matchParentSizeConstraints = ConstraintsUtil.constraints(minWidth, boxWidth, minHeight, boxHeight)
            val size2 = measurables.size
            for (index in 0 until size2) {
                val measurable = measurables[index]
                val boxChildData = measurable.parentData as? BoxChildData
                if (boxChildData != null && boxChildData.matchParentSize) {
                    placeables[index] = measurable.measure(matchParentSizeConstraints)
                }
            }
        }
        return MeasureScope2.layout(measureScope, boxWidth, boxHeight) { scope: Placeable2.PlacementScope ->
            var index = 0
            // Every slot is filled by now, in either the first or the second pass, so the cast
            // holds and index keeps each placeable paired with its own measurable.
            for (placeable in placeables) {
                placeable as Placeable2
                BoxKt.placeInBox(
                    scope,
                    placeable,
                    measurables[index],
                    measureScope.layoutDirection,
                    boxWidth,
                    boxHeight,
                    alignment
                )
                index++
            }
        }
    }
}
