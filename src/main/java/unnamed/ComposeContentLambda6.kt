/*
 * Wraps a composable lambda with a Long id; invoking it passes both to
 * ComposeContentRenderer.render.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposeContentLambda6(
    private val id: Long,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        ComposeContentRenderer.render(id, content)
    }
}
