package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class TopAppBarContent5(val onBack: NavigationCallbacks) {

    @Composable
    operator fun ButtonScope.invoke() {
        // Keyed on onBack, so the click handler is rebuilt only when onBack changes.
        val onClick = remember(onBack) { OnBackClick(onBack) }
        ComposeButtonUtils.iconButton(onClick = onClick, content = ComposableConstants.searchIconContent)

    }
}
