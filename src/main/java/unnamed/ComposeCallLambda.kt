/*
 * Captures every argument of a labelled toggle call, so the composition can call it again later
 * with a fresh composer.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposeCallLambda(
        private val checked: Boolean,
        private val onCheckedChange: () -> Unit,
        private val modifier: Modifier,
        private val enabled: Boolean,
        private val content: ComposableContent,
        private val colorOn: Long,
        private val colorOff: Long,
        private val changed: Int,
        private val defaults: Int,
) : (ComposerRef, Int) -> Unit {
    /**
     * The incoming changedFlags are ignored. The captured changed value, with its lowest bit
     * forced on, goes through ChangedFlags.update, and defaults passes through unchanged.
     */
    override fun invoke(composer: ComposerRef, changedFlags: Int) {
        ToggleButtonWithLabel(
            checked,
            onCheckedChange,
            modifier,
            enabled,
            content,
            colorOn,
            colorOff,
            composer,
            ChangedFlags.update(changed or 1),
            defaults
        )
    }
}
