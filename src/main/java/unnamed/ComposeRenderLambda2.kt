/*
 * Stores every argument for a SwitchToggle call and replays it when invoked with a composer, so
 * the switch can be drawn later through a plain function value.
 */
package unnamed

import androidx.compose.ui.Modifier

class ComposeRenderLambda2(
    private val theme: ModelState,
    private val enabled: Boolean,
    private val switchState: SG2,
    private val showSwitch: Boolean,
    private val switchBackgroundColor: Long,
    private val textModifier: Modifier,
    private val changed: Int
) : (y00, Int) -> Unit {
    override fun invoke(composer: y00, formatFlags: Int) {
        // The stored changed mask always gets its lowest bit set before adjustment, and the
        // incoming formatFlags argument is not used.
        val changedFlags = adjustChangedFlags(changed or 0x01)
        SwitchToggle(
            theme,
            enabled,
            switchState,
            showSwitch,
            switchBackgroundColor,
            textModifier,
            composer,
            changedFlags
        )
    }
}
