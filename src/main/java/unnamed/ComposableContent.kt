/*
 * Holds the arguments for a switch row and renders them through SwitchRow when Content is
 * composed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableContent(
    private val enabled: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val checked: Boolean,
    private val colors: ColorPalette,
    private val flag1: Int,
    private val flag2: Int,
) {
    @Composable
    fun Content() {
        // Only five of the stored values are passed on here.
        SwitchRow(enabled, onCheckedChange, modifier, checked, colors)
    }
}
