/*
 * Draws a card surface inside a pull-to-refresh scope, placed with the scope's align modifier,
 * passing the held content and enabled flag with zero for the last three arguments.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifiedSwitchContent(
    private val content: FloatSupplier2,
    private val enabled: Boolean,
) {
    @Composable
    fun PullToRefreshScope.invoke() {
        CardSurface.DrawCardSurface(
            content,
            enabled,
            Modifier.align(Alignment2.Companion.alignment),
            0L,
            0L,
            0f,
        )
    }
}
