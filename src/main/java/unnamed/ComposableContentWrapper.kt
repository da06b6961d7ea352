/*
 * Draws a card surface centered within a pull-to-refresh scope, passing along the float state and
 * enabled flag fixed at construction.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

class ComposableContentWrapper(
    private val state: FloatStateHolder,
    private val enabled: Boolean
) {

    @Composable
    fun PullToRefreshScope.Content() {
        val indicatorModifier = Modifier.align(Alignment.Center)
        CardSurface.DrawCardSurface(
            scale = state,
            enabled = enabled,
            modifier = indicatorModifier
        )
    }
}
