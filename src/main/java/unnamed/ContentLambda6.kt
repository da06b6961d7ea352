/*
 * Composable wrapper that runs the stored content with the shared TopAppBarScopeInstance receiver.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentLambda6(
    private val content: @Composable (TopAppBarScope) -> Unit
) {

    @Composable
    operator fun invoke() {
        content(TopAppBarScopeInstance)
    }
}
