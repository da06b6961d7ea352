/*
 * Lays out children side by side in a horizontal row, with the horizontal arrangement deciding
 * each child's x position and the spacing between them. The interface methods map the generic main
 * and cross axes onto width and height. Measurement goes to measureRowColumn, and placement goes
 * to RowPlacementBlock, which receives this policy. The four intrinsic methods answer size queries
 * without a full measure. Intrinsic widths add the fixed children, the weighted share and the
 * spacing. Intrinsic heights take the tallest child at the width that child would receive.
 */
package unnamed

public data class RowMeasurePolicy(
    public val horizontalArrangement: Arrangement.Horizontal,
    public val verticalAlignment: Alignment.Vertical
) : MeasurePolicy, RowColumnMeasurePolicy {
    /**
     * Fills mainAxisPositions in place with each child's x offset, passing the layout direction so
     * the arrangement can account for right-to-left layouts.
     */
    override fun populateMainAxisPositions(
        mainAxisLayoutSize: Int,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray,
        measureScope: MeasureScope
    ) {
        val layoutDirection = measureScope.layoutDirection
        horizontalArrangement.arrange(
            measureScope,
            mainAxisLayoutSize,
            childrenMainAxisSize,
            layoutDirection,
            mainAxisPositions
        )
    }

    /**
     * Row constraints are built with width as the main axis, and isPrioritizing is forwarded
     * unchanged.
     */
    override fun createConstraints(
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        isPrioritizing: Boolean
    ): Long {
        return createRowConstraints(mainAxisMin, crossAxisMin, mainAxisMax, isPrioritizing)
    }

    override fun placeHelper(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult {
        // The layout takes the full main and cross sizes, and RowPlacementBlock gets the
        // placeables, the computed x positions and the row height.
        return measureScope.layout(
            mainAxisLayoutSize,
            crossAxisLayoutSize,
            RowPlacementBlock(placeables, this, crossAxisLayoutSize, mainAxisPositions)
        )
    }

    /**
     * For a row the cross axis is height, and the main axis below is width.
     */
    override fun crossAxisSize(placeable: Placeable): Int {
        return placeable.height
    }

    override fun mainAxisSize(placeable: Placeable): Int {
        return placeable.width
    }

    /**
     * Sums the fixed children, the weighted share and the gaps. Example: spacing 8, a fixed child
     * 40 wide, and weighted children of weight 1 needing 30 and weight 2 needing 100. The unit
     * space is max(30, 50) = 50, the weighted share is 50 × 3 = 150, the content is 190 and the
     * result is 2 × 8 + 190 = 206.
     */
    override fun maxIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = scope.roundToPx(horizontalArrangement.spacing)
        var result = 0
        if (!measurables.isEmpty()) {
            val size = measurables.size
            var maxWeightUnitSpace = 0
            var fixedSpace = 0
            var totalWeight = 0.0f
            for (index in 0 until size) {
                val child = measurables[index]
                val weight = weightOf(rowColumnParentData(child))
                val childSize = child.maxIntrinsicWidth(height)
                // A child with negative weight matches neither branch and adds nothing.
                if (weight == 0.0f) {
                    fixedSpace += childSize
                } else if (weight > 0.0f) {
                    totalWeight += weight
                    // childSize / weight is the width one weight unit needs for this child;
                    // keeping the largest means every weighted child gets at least its own width.
                    maxWeightUnitSpace = Math.max(maxWeightUnitSpace, Math.round(childSize / weight))
                }
            }
            // Weighted children all get the largest space one weight unit needs.
            val contentSize = Math.round(maxWeightUnitSpace * totalWeight) + fixedSpace
            // There are n − 1 gaps between n children, and an empty list returns 0.
            result = (measurables.size - 1) * spacing + contentSize
        }
        return result
    }

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // Passes the incoming constraint bounds, the spacing in whole pixels and a fresh placeable
        // array sized to the children, with the child range running from 0 to measurables.size.
        return measureRowColumn(
            this,
            Constraints.minWidth(constraints),
            Constraints.minHeight(constraints),
            Constraints.maxWidth(constraints),
            Constraints.maxHeight(constraints),
            measureScope.roundToPx(horizontalArrangement.spacing),
            measureScope,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )
    }

    /**
     * Same calculation as maxIntrinsicWidth, but each child is asked for its min intrinsic width
     * at the given height.
     */
    override fun minIntrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spacing = scope.roundToPx(horizontalArrangement.spacing)
        var result = 0
        if (!measurables.isEmpty()) {
            val size = measurables.size
            var maxWeightUnitSpace = 0
            var fixedSpace = 0
            var totalWeight = 0.0f
            for (index in 0 until size) {
                val child = measurables[index]
                val weight = weightOf(rowColumnParentData(child))
                val childSize = child.minIntrinsicWidth(height)
                if (weight == 0.0f) {
                    fixedSpace += childSize
                } else if (weight > 0.0f) {
                    totalWeight += weight
                    maxWeightUnitSpace = Math.max(maxWeightUnitSpace, Math.round(childSize / weight))
                }
            }
            // Weighted children all get the largest space one weight unit needs.
            val contentSize = Math.round(maxWeightUnitSpace * totalWeight) + fixedSpace
            result = (measurables.size - 1) * spacing + contentSize
        }
        return result
    }

    /**
     * Finds the tallest min intrinsic height among the children, given the width each would get in
     * a row of this width. Example: width 200, spacing 10 and three children, so fixedSpace starts
     * at 20. A fixed child wanting 60 gets min(60, 180) = 60, which makes fixedSpace 80. Weighted
     * children of weight 1 and 3 then share 120 at 30 per unit and are asked at widths 30 and 90.
     */
    override fun minIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = scope.roundToPx(horizontalArrangement.spacing)
        var result = 0
        if (!measurables.isEmpty()) {
            // Spacing is reserved first and capped at the width, so the space left for children
            // never starts below zero.
            var fixedSpace = Math.min((measurables.size - 1) * spacing, width)
            val size = measurables.size
            var crossAxisMax = 0
            var totalWeight = 0.0f
            for (index in 0 until size) {
                val child = measurables[index]
                val weight = weightOf(rowColumnParentData(child))
                if (weight == 0.0f) {
                    // Int.MAX_VALUE means unbounded width and is passed through unchanged.
                    // Otherwise each fixed child gets its preferred width, clipped to what the
                    // fixed children before it left.
                    val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - fixedSpace
                    val mainAxisSize = Math.min(child.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
                    fixedSpace += mainAxisSize
                    crossAxisMax = Math.max(crossAxisMax, child.minIntrinsicHeight(mainAxisSize))
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            // Weighted children share what is left after the fixed-size children.
            val weightUnitSpace: Int
            // With no weighted children the unit space is 0, and with unbounded width it is
            // unbounded. Otherwise the leftover width, floored at 0, is divided by the total
            // weight.
            if (totalWeight == 0.0f) {
                weightUnitSpace = 0
            } else if (width == Int.MAX_VALUE) {
                weightUnitSpace = Int.MAX_VALUE
            } else {
                weightUnitSpace = Math.round(Math.max(width - fixedSpace, 0) / totalWeight)
            }
            val weightedSize = measurables.size
            // This second pass is needed because the unit space is known only after every fixed
            // child and the total weight have been summed.
            for (index in 0 until weightedSize) {
                val child = measurables[index]
                val weight = weightOf(rowColumnParentData(child))
                if (weight > 0.0f) {
                    // Each weighted child is asked at its weight times the unit space, or at
                    // unbounded width when the unit space is unbounded, so unbounded is never
                    // scaled.
                    crossAxisMax = Math.max(
                        crossAxisMax,
                        child.minIntrinsicHeight(
                            if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                        )
                    )
                }
            }
            result = crossAxisMax
        }
        return result
    }

    /**
     * Follows minIntrinsicHeight step for step but asks children for their max intrinsic height;
     * fixed children are still sized by their max intrinsic width at unbounded height.
     */
    override fun maxIntrinsicHeight(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spacing = scope.roundToPx(horizontalArrangement.spacing)
        var result = 0
        if (!measurables.isEmpty()) {
            var fixedSpace = Math.min((measurables.size - 1) * spacing, width)
            val size = measurables.size
            var crossAxisMax = 0
            var totalWeight = 0.0f
            for (index in 0 until size) {
                val child = measurables[index]
                val weight = weightOf(rowColumnParentData(child))
                if (weight == 0.0f) {
                    val remaining = if (width == Int.MAX_VALUE) Int.MAX_VALUE else width - fixedSpace
                    val mainAxisSize = Math.min(child.maxIntrinsicWidth(Int.MAX_VALUE), remaining)
                    fixedSpace += mainAxisSize
                    crossAxisMax = Math.max(crossAxisMax, child.maxIntrinsicHeight(mainAxisSize))
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            // Weighted children share what is left after the fixed-size children.
            val weightUnitSpace: Int
            if (totalWeight == 0.0f) {
                weightUnitSpace = 0
            } else if (width == Int.MAX_VALUE) {
                weightUnitSpace = Int.MAX_VALUE
            } else {
                weightUnitSpace = Math.round(Math.max(width - fixedSpace, 0) / totalWeight)
            }
            val weightedSize = measurables.size
            for (index in 0 until weightedSize) {
                val child = measurables[index]
                val weight = weightOf(rowColumnParentData(child))
                if (weight > 0.0f) {
                    crossAxisMax = Math.max(
                        crossAxisMax,
                        child.maxIntrinsicHeight(
                            if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                        )
                    )
                }
            }
            // The result is the tallest child, because spacing only reduces the width left over
            // and is not added to the height.
            result = crossAxisMax
        }
        return result
    }
}
