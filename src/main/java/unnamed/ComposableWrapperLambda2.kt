/*
 * Composable that passes its chart state and padding flag unchanged to contentLayout.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ComposableWrapperLambda2(chartState: ChartState, padding: Boolean) {
    contentLayout(chartState, padding)
}
