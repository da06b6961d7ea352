package unnamed

import androidx.compose.runtime.Composable

/**
 * Supplies a search-icon action that calls onNavigationClick when tapped.
 */
class TopAppBarContent3(private val onNavigationClick: () -> Unit) {

    // Action slot content of the top app bar
    val content: @Composable ButtonScope.() -> Unit = {
        ComposeButtonUtils.Button(
            clickHandler = { onNavigationClick() },
            icon = NavComposables.searchIcon
        )
    }
}
