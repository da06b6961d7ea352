/*
 * Renders a top app bar icon button that shows the search icon content and wraps onBack in its
 * click handler.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope

class TopAppBarContent5(val onBack: NavigationCallbacks) {

    @Composable
    operator fun RowScope.invoke() {
        // The handler is remembered per onBack, so it is rebuilt only when the callback changes.
        val onClick = remember(onBack) { OnBackClick(onBack) }
        ComposeButtonUtils.iconButton(onClick = onClick, content = ComposableConstants.searchIconContent)

    }
}
