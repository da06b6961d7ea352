/*
 * Draws the content in a top-start box and, while the status is Open, draws a menu popup after it,
 * placed from the status offset. The gesture handler that drives the menu is attached only when
 * interceptPointer is true.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun renderContent(
    state: GoalPopulateUiState,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    textEditMenu: @Composable () -> Unit,
) {



    val statusValue = state.state.value
    if (statusValue is GoalPopulateUiState.Status2.Open) {
        // The aligner is remembered per Open status object, so only a new status, such as one with
        // a new offset, rebuilds it.
        val interactionSourcesSaver = remember(statusValue) {

            PackedOffsetAligner(IntPacker.pack(statusValue.offset))
        }

        GoalComposables.menuPopup(interactionSourcesSaver, onAction, textEditMenu)
    }
}

@Composable
fun renderScaffold(
    state: GoalPopulateUiState,
    onAction: () -> Unit,
    textEditMenu: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    interceptPointer: Boolean,
    content: @Composable () -> Unit,
) {
    // The caller's modifier is reused under the same name and gains pointer input only when
    // interceptPointer is set.
    @Suppress("NAME_SHADOWING")
    val modifier = if (interceptPointer) {
        modifier.pointerInput(
            MenuGestureKey.key,
            MenuGestureHandler(state, null)
        )
    } else {
        modifier
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        content()
        // Because the popup is emitted after the content, it draws above it in the box.
        renderContent(state = state, onAction = onAction, textEditMenu = textEditMenu)
    }
}
