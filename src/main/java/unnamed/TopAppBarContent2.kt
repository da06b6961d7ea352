/*
 * Renders a back action button only when showBar is true. darkTheme goes to both the button and
 * its TopAppBarIcon lambda, and each click calls onBack.
 */
package unnamed

import androidx.compose.runtime.Composable

class TopAppBarContent2 (
    val showBar: Boolean,
    val onBack: () -> Unit,
    val darkTheme: Boolean,
) {
    @Composable
    operator fun invoke() {
        if (showBar) {
            val modifier = backButtonModifier()
            ComposeButtonUtils.ActionButton(
                onClick = { onBack() },
                modifier = modifier,
                isDarkTheme = darkTheme,
                testTag = {
                    TopAppBarIcon(darkTheme)
                }
            )
        }
    }
}
