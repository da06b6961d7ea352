package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows a SwitchRow with every argument passed through unchanged, with onClick wired as its
 * toggle-change callback.
 */
@Composable
fun RenderSectionLambda(
    state: ToggleState,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    style: ToggleableStyles,
) {
    SwitchRow(
        state = state,
        onToggleChanged = onClick,
        modifier = modifier,
        enabled = enabled,
        style = style,
    )

}
