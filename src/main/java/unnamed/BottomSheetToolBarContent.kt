/*
 * Renders one bottom sheet toolbar button that calls onDismiss when clicked and is enabled only
 * while showCloseIcon is true. Its colors come from the current LocalAppColors onSurface and
 * surfaceContainerHigh values, and its content is the shared reset button content.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope

@Composable
fun BottomSheetToolBarContent(
    scope: RowScope,
    showCloseIcon: Boolean,
    onDismiss: () -> Unit
) {
    // Zero content padding leaves the 16dp end padding as the button's only spacing.
    ToolbarButton(
        onClick = onDismiss,
        modifier = Modifier.padding(end = 16.dp),
        enabled = showCloseIcon,
        colors = ComposeThemeDefaults.buttonColors(
            LocalAppColors.current.onSurface,
            LocalAppColors.current.surfaceContainerHigh
        ),
        contentPadding = PaddingValues(0.dp),
        content = MeetingSheetComposables.resetButtonContent
    )
}
