/*
 * Renders the wrapped composable content with the host's bodyLarge as its default text style.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableContentLambda11(private val host: AppTypography, private val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke() {
        ProvideTextStyle(value = host.bodyLarge, content = content)
    }
}
