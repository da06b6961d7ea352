/*
 * Layout modifier node that measures its child at a fixed width, equal to widthLimit times scale,
 * when a limit is set. The child keeps the incoming height bounds, and the node takes the child's
 * measured size.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class ProgressWidthModifier(ignored: Int) : Modifier.Node(), LayoutModifierNode {

    constructor() : this(0) {
        throw NullPointerException()
    }

    /**
     * The fraction of widthLimit to use; it is only read when a limit is present.
     */
    var scale: Float = 0f
    /**
     * A null holder or a value of Int.MAX_VALUE means no width limit.
     */
    var widthLimit: MutableIntValue? = null

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Fixes the width to the scaled limit when one is set; otherwise keeps the incoming width bounds.
        val roundedWidth = widthLimit?.takeIf { it.value != Int.MAX_VALUE }
            ?.let { limitHolder ->
                Math.round(limitHolder.value.toFloat() * scale)
            }
            ?: Int.MAX_VALUE

        // With a limit of 300 and a scale of 0.25, the rounded width is 75. Minimum and maximum
        // width are then both 75, so the child must be exactly 75 wide.
        val targetMinWidth = roundedWidth.takeIf { it != Int.MAX_VALUE } ?: constraints.minWidth
        val targetMinHeight = constraints.minHeight
        val targetMaxWidth = roundedWidth.takeIf { it != Int.MAX_VALUE } ?: constraints.maxWidth
        val targetMaxHeight = constraints.maxHeight

        val constraints = Constraints(
            minWidth = targetMinWidth,
            maxWidth = targetMaxWidth,
            minHeight = targetMinHeight,
            maxHeight = targetMaxHeight
        )

        val row = measurable.measure(constraints)

        // The layout takes the child's measured size and places the child at the origin.
        return layout(row.width, row.height, emptyMap(), PlacementLambda(row))
    }
}
