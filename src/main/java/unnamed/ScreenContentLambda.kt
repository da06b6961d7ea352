/*
 * Holds every argument of one ActionBarContent call so that composition can run that call again
 * later with the same values. These are the animated offset, its coroutine scope, the drag
 * callbacks, the pager and fling objects, the two colors, the elevation, the threshold and the
 * three composable slots. On each invocation the captured values are passed through by name,
 * together with the composer Compose supplies.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

// Restart lambda that re-invokes ActionBarContent with the captured arguments.
class ScreenContentLambda(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val coroutineScope: CoroutineScope,
    private val onDragFinished: () -> Unit,
    private val onDrag: (Float) -> Unit,
    private val modifier: Modifier,
    private val pagerState: VV2,
    private val threshold: Float,
    private val flingBehavior: kU2,
    private val startColor: Color,
    private val endColor: Color,
    private val elevation: Dp,
    private val topContent: @Composable () -> Unit,
    private val content: @Composable () -> Unit,
    private val bottomContent: @Composable () -> Unit,
    changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The composer p1 is forwarded unchanged, but p2 is not used.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // The changed flags passed on come from kI0.c(71) on each call, not from p2 and not from
        // the constructor's changed argument, which is not stored.
        val changedFlags = kI0.c(71)
        ActionBarContent(
            offsetAnimatable = offsetAnimatable,
            coroutineScope = coroutineScope,
            onDragFinished = onDragFinished,
            onDrag = onDrag,
            modifier = modifier,
            pagerState = pagerState,
            threshold = threshold,
            flingBehavior = flingBehavior,
            startColor = startColor,
            endColor = endColor,
            elevation = elevation,
            topContent = topContent,
            content = content,
            bottomContent = bottomContent,
            composer = p1,
            changed = changedFlags
        )
    }
}
