/*
 * Row content with one action button that runs a ButtonVisibilityTask on the dismiss state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope

class TopAppBarContent(
    val onDismiss: MutableState<Boolean>,
) {
    @Composable
    operator fun RowScope.invoke() {
        // The unkeyed remember keeps the task built with the first onDismiss state.
        val dismissCallback1 =
            remember { ButtonVisibilityTask(onDismiss, 1) }
        ComposeButtonUtils.ActionButton(
            onClick = dismissCallback1,
            paddingValues = TopAppBarSingletons.buttonContent,
        )
    }
}
