/*
 * Draws one-line dividers in Compose. Each Canvas is as thick as the requested thickness on one
 * axis and fills its parent on the other. A single line runs along its center with a stroke width
 * equal to that thickness, so the stroke covers the whole canvas.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    Canvas(
        modifier
            .fillMaxHeight()
            .width(thickness)
    ) {
        // The stroke is centered on x = thickness/2 and is as wide as the canvas, so it covers it
        // edge to edge. For example, 1dp at density 2 gives a 2px stroke centered at x = 1.
        val strokeWidth = thickness.toPx()
        drawLine(
            color = color,
            start = Offset(thickness.toPx() / 2, 0f), // Start at the middle width
            end = Offset(thickness.toPx() / 2, size.height), // End at the middle width
            strokeWidth = strokeWidth
        )
    }
}

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    Canvas(
        modifier
            .fillMaxWidth()
            .height(thickness)
    ) {
        // Same geometry rotated: the stroke is centered on y = thickness/2 and spans the full
        // canvas height.
        val strokeWidth = thickness.toPx()

        drawLine(
            color = color,
            start = Offset(0f, thickness.toPx() / 2), // Start at the middle height
            end = Offset(
                size.width,
                thickness.toPx() / 2
            ), // End at the middle height
            strokeWidth = strokeWidth
        )
    }
}
