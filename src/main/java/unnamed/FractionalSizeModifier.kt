/*
 * A layout node that fixes its child's width and/or height to fraction of the incoming maximum,
 * clamped into the incoming range. A Vertical direction leaves width alone, Horizontal leaves
 * height alone, and null sizes both axes. The child is placed at the origin, and the node takes
 * the child's measured size.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class FractionalSizeModifier : Modifier.Node(), LayoutModifierNode {
    /**
     * Defaults to 0, which with a zero minimum gives a child of size 0 on each sized axis.
     */
    var fraction: Float = 0f
    var direction: FillDirection? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val minWidth: Int
        val maxWidth: Int
        if (constraints.hasBoundedWidth && direction != FillDirection.Vertical) {
            // For example, maxWidth 400 and fraction 0.5 give 200. A fraction above 1 is clamped
            // down to maxWidth.
            val width = (constraints.maxWidth * fraction).roundToInt()
                .coerceIn(constraints.minWidth, constraints.maxWidth)
            minWidth = width
            maxWidth = width
        } else {
            // Unbounded axes, or an axis excluded by direction, pass the incoming constraints
            // through unchanged.
            minWidth = constraints.minWidth
            maxWidth = constraints.maxWidth
        }

        val minHeight: Int
        val maxHeight: Int
        if (constraints.hasBoundedHeight && direction != FillDirection.Horizontal) {
            val height = (constraints.maxHeight * fraction).roundToInt()
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            minHeight = height
            maxHeight = height
        } else {
            minHeight = constraints.minHeight
            maxHeight = constraints.maxHeight
        }

        // Equal min and max force an exact size on the sized axes.
        val placeable = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
