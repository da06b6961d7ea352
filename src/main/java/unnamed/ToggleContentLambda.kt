/*
 * Composable that hosts the content in a ReusableContentHost, switched on and off by the slot
 * state's active value.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableContentHost

internal class ToggleContentLambda(
    private val state: ContentSlot.State,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ReusableContentHost(active = state.active.value) {
            content()
        }
    }
}
