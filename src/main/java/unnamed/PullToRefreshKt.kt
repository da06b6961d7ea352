/*
 * Provides pull-to-refresh for Compose. PullToRefresh wraps content in a Box whose modifier
 * attaches a PullToRefreshElement driven by isRefreshing, onRefresh and a saveable
 * FloatStateHolder. The indicator is drawn after the content, so it sits on top, and by default it
 * reads the same state the modifier updates. RefreshButton and drawArrow draw the progress arrow
 * on a Canvas, sized from the dp constants declared here.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.pulltorefresh.PullToRefreshElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min
import androidx.compose.ui.Alignment

@Composable
fun PullToRefresh(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    state: FloatStateHolder = rememberPullToRefreshState(),
    contentAlignment: Alignment = Alignment.TopStart,
    indicator: @Composable BoxScope.() -> Unit = { RefreshIndicator(state, isRefreshing) },
    content: @Composable BoxScope.() -> Unit
) {
    val pullRefreshModifier = modifier.pullToRefreshModifier(
        isRefreshing = isRefreshing,
        state = state,
        onRefresh = onRefresh
    )

    Box(modifier = pullRefreshModifier, contentAlignment = contentAlignment) {
        content()
        indicator()
    }
}

@Composable
fun rememberPullToRefreshState(): FloatStateHolder {
    // rememberSaveable with the holder's Saver keeps the pull state across configuration changes
    // and process recreation.
    return rememberSaveable(saver = FloatStateHolder.Saver) { FloatStateHolder() }
}

@Composable
fun RefreshButton(
    progress: () -> Float,
    color: Long
) {
    // Created once per composition and reused by each draw pass rather than allocated per frame.
    val path = remember { createPath().apply { fillType = 1 } }
    val targetAlpha = remember { derivedStateOf { progress() } }
    // Alpha eases toward the current progress over the 300 ms tween instead of jumping with it.
    val alphaState = animateFloatAsState(targetAlpha.value, RefreshSpringSpec)
    
    Canvas(
        modifier = Modifier
            .semantics(mergeDescendants = true) { describeProgress(progress()) }
            .size(ButtonSize)
    ) {
        drawRefreshArrow(progress(), alphaState.value, color, path)
    }
}

fun DrawScope.drawArrow(
    arrow: ShapePath,
    bounds: Bounds,
    color: Long,
    alpha: Float,
    values: ArrowValues
) {
    // Triangle ArrowPadding wide and ArrowHeight tall, scaled by values.scale
    arrow.reset()
    arrow.moveTo(0f, 0f)
    arrow.lineTo(ArrowPadding.toPx() * values.scale / 2, ArrowHeight.toPx() * values.scale)
    arrow.lineTo(ArrowPadding.toPx() * values.scale, 0f)
    
    // The arrow is placed at the right edge of the circle that fits bounds and shifted left by
    // half its scaled width, so its apex lands on that edge. At density 1 and scale 1, 40×40
    // bounds give radius 20 and inset 5, so x is center.x + 15.
    val radius = min(bounds.width, bounds.height) / 2f
    val inset = ArrowPadding.toPx() * values.scale / 2f
    arrow.translate(Offset(bounds.center.x + radius - inset, bounds.center.y - ArrowInset.toPx()))
    
    rotate(degrees = values.rotation - ArrowInset.toPx()) {
        drawPath(
            path = arrow,
            color = color,
            alpha = alpha,
            style = StrokeStyle(width = ArrowInset.toPx())
        )
    }
}

val ArrowInset = 2.5f.dp
val ArrowRadius = 5.5f.dp
val ButtonSize = 16.dp
val IndicatorSize = 40.dp
val ArrowPadding = 10.dp
val ArrowHeight = 5.dp

val RefreshSpringSpec = tween<Float>(
    durationMillis = 300,
    easing = StandardEasing
)

fun Modifier.pullToRefreshModifier(
    isRefreshing: Boolean,
    state: FloatStateHolder,
    enabled: Boolean = true,
    threshold: Dp = RefreshDefaults.Threshold,
    onRefresh: () -> Unit
): Modifier {
    return this.then(
        PullToRefreshElement(
            isRefreshing,
            onRefresh,
            enabled,
            state,
            threshold
        )
    )
}
