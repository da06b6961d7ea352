/*
 * Composable callable that passes enabled and onClick to BackHandlerComposable.BackHandler as its
 * enabled flag and back callback.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentWrapperLambda4(
    val enabled: Boolean,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        BackHandlerComposable.BackHandler(enabled = enabled, onBack = onClick)
    }
}
