/*
 * Each measure pass pushes the stored layout direction into the popup layout. The children and
 * constraints go unused, and the result is built from 0, 0 and a no-op placement.
 */
package unnamed

import androidx.compose.ui.window.PopupLayout

class PopupLayoutMeasurePolicy(
    val layout: PopupLayout,
    val layoutDirection: LayoutDirection
) : MeasurePolicy {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        layout.setParentLayoutDirection(layoutDirection)
        return MeasureScope.H0(measureScope, 0, 0, NoOpLayoutLambda)
    }
}
