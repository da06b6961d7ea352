/*
 * Draws the wrapped content first and then a horizontal line across its full width along the
 * bottom edge, taking brush and width from a State<StrokeSpec> that is read on every draw.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

private class IndicatorDrawer(
    private val state: State<StrokeSpec>
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) = with(drawScope) {
        drawScope.drawContent()
        val strokeWidth = state.value.width.toPx()
        // line along the bottom edge
        val y = drawScope.size.height - strokeWidth / 2f
        drawScope.drawLine(
            brush = state.value.brush,
            start = Offset(0f, y),
            end = Offset(drawScope.size.width, y),
            strokeWidth = strokeWidth
        )
    }
}
