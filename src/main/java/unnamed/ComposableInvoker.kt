/*
 * Captures card-surface drawing arguments so the composable call can happen later; invoke passes
 * all of them unchanged to DrawCardSurface on the held style.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableInvoker(
    private val style: CardSurface,
    private val shapeStyle: FloatSupplier2,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val containerColor: Long,
    private val contentColor: Long,
    private val elevation: Float,
) {
    @Composable
    fun invoke() {
        style.DrawCardSurface(shapeStyle, enabled, modifier, containerColor, contentColor, elevation)
    }
}
