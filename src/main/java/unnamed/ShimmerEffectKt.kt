/*
 * Modifier that paints a rounded background with a moving gradient. onSizeChanged stores the
 * measured size in remembered state, and that width sets both the travel range of an infinite
 * transition and the span of the gradient. Until the first size report triggers recomposition, the
 * sweep therefore has zero length. isDark picks the base color.
 */
package unnamed

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerEffect(
    isDark: Boolean = false,
    cornerRadius: Float = 4f,
): Modifier = composed {
    var shimmerWidth by remember { mutableStateOf(IntSize.Zero) }

    val transition = rememberInfiniteTransition()
    // Sweeps from -2w to 2w every 1500 ms and then restarts; a width of 100 gives -200 to 200 with
    // a band 100 wide.
    val startOffsetX by transition.animateFloat(
        initialValue = -2f * shimmerWidth.width,
        targetValue = 2f * shimmerWidth.width,
        animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1500))
    )
    val base = if (isDark) Color(4290493371L) else Color(4293322470L)
    // Five stops dip to 0.6 alpha in the middle, which produces the lighter streak that moves
    // across the shape.
    val colors = listOf(1.0f, 0.8f, 0.6f, 0.8f, 1.0f).map { base.copy(alpha = it) }

    background(
        brush = Brush.linearGradient(
            colors = colors,
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + shimmerWidth.width, shimmerWidth.height.toFloat())
        ),
        shape = RoundedCornerShape(cornerRadius)
    ).onSizeChanged { shimmerWidth = it }
}
