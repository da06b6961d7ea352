package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Supplies a search-icon action that calls onNavigationClick when tapped.
 */
class TopAppBarContent3(private val onNavigationClick: () -> Unit) {

    // Action slot content of the top app bar
    val content: @Composable RowScope.() -> Unit = {
        ComposeButtonUtils.Button(
            clickHandler = { onNavigationClick() },
            icon = NavComposables.searchIcon
        )
    }
}
