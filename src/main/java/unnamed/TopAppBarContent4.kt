/*
 * Draws a single icon button labeled with the overview button text and padded 8 dp at the end. Its
 * colors come from the theme's accent color, and onNavigate is handed to it as its action.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope

class TopAppBarContent4(val onNavigate: () -> Unit) : Function3<RowScope, Composer2, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer2, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer may skip
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            // Skipping leaves the earlier output in place instead of running the color and button
            // calls again.
            composer.skipToGroupEnd()
        } else {
            // The accent color is read from the composer's local theme colors on each run that is
            // not skipped.
            val topAppBarColors = ComposeThemeDefaults.colors(
                (composer.consume(ThemeLocals.localColors) as ThemeColors2).accentColor,
                0L,
                composer,
                13
            )
            val modifier = Modifier.padding(end = 8.dp)
            ToolbarButtons.iconButton(
                onNavigate,
                modifier,
                false,
                null,
                topAppBarColors,
                null,
                TopAppBarIcons.overviewButtonText,
                composer,
                805306416,
                492
            )
        }
    }
}
