/*
 * Composable wrapper that, when invoked, hands its captured progress provider, modifier, two
 * colors, arc radius, stroke width and draw callback unchanged to CircularProgressIndicatorImpl.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ContentLambda19(
    private val animatedValueProvider: () -> Float,
    private val size: Modifier,
    private val trackColor: Long,
    private val indicatorColor: Long,
    private val arcRadius: Int,
    private val strokeWidth: Float,
    private val tween: (DrawScope2) -> Unit,
    changed: Int
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match the callee's parameter list.
        CircularProgressIndicatorImpl(
            animatedValueProvider,
            size,
            trackColor,
            indicatorColor,
            arcRadius,
            strokeWidth,
            tween
        )
    }
}
