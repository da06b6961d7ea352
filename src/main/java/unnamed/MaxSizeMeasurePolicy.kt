/*
 * Measures every child with the same incoming constraints and stacks them all at the top-left
 * corner. The layout takes the widest child's width and the tallest child's height, so children of
 * 100x20 and 60x40 give a 100x40 layout.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object MaxSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val rowMeasurables = measurables.map { it.measure(constraints) }
        // With no children, the layout falls back to the minimum width and height of the
        // constraints.
        val width = rowMeasurables.maxByOrNull { it.width }?.width
            ?: constraints.minWidth
        val height = rowMeasurables.maxByOrNull { it.height }?.height
            ?: constraints.minHeight
        return layout(width, height) {
            for (rowMeasurable in rowMeasurables) {
                rowMeasurable.place(0, 0)
            }
        }

    }
}
