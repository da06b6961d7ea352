package unnamed

import androidx.compose.runtime.Composable

class BottomBarContent(val content: @Composable () -> Unit) {

    @Composable
    operator fun CardScope.invoke() {
        // The CardScope receiver is unused; content passes straight to BottomBar.
        BottomBar(content)
    }
}
