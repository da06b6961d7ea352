package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

class BottomBarContent(val content: @Composable () -> Unit) {

    @Composable
    operator fun ColumnScope.invoke() {
        // The ColumnScope receiver is unused; content passes straight to BottomBar.
        BottomBar(content)
    }
}
