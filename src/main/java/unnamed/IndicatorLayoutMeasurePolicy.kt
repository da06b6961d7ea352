/*
 * Measures and places the first child, shifting it down by the indicator's offset. It also writes
 * the negated child height into offsetState for other code to read.
 */
package unnamed

import kotlin.math.roundToInt

class IndicatorLayoutMeasurePolicy(
    private val indicatorState: SliderHolder?,
    private val offsetState: FloatSink,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<RowProvider>,
        constraints: Constraints
    ): MeasureResult {
        val pieMeasurable = measurables.firstOrNull()
        val piePlaceable = pieMeasurable?.getRowById(
            constraints = constraints.copy(minWidth = 0)
        )

        val pieHeight = piePlaceable?.height?.toFloat() ?: 1f
        // With no child, the height used here is 1, so -1 is written.
        offsetState.setFloatValue(-1 * pieHeight)

        val indicatorHeight = indicatorState?.state?.offset?.value ?: 0f

        // Example: child height 100 and indicator offset -30 give a height of 70. An offset of
        // -150 gives -50, which is raised to 0.
        val offset = piePlaceable?.height?.times(1f)?.plus(indicatorHeight)?.coerceAtLeast(0f)

        val height = offset?.roundToInt() ?: 0

        return layout(constraints.maxWidth, height) {
            // The y position is truncated toward zero, not rounded.
            piePlaceable?.place(0, indicatorHeight.toInt())
        }
    }
}
