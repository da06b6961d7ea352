/*
 * Callback that returns a ProvidedState wrapping keyHolder. The state is remembered inside a
 * replace group, so it is rebuilt only when keyHolder changes.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class RememberWrapperLambda(val keyHolder: ColorScheme4) : Lambda<ProvidedState>(3), Function3<Modifier, SlotComposer, Int, ProvidedState> {
    override fun invoke(modifier: Modifier, composer: SlotComposer, flags: Int): ProvidedState {
        composer.startReplaceGroup(788931215)
        val changed = composer.changed(keyHolder)
        var state = composer.rememberedValue()
        // Empty marks a slot with no remembered value, so the first composition always builds the
        // state.
        if (changed || state === SlotComposer.Companion.Empty) {
            state = ProvidedState(keyHolder)
            composer.updateRememberedValue(state)
        }
        val result = state as ProvidedState
        composer.endReplaceGroup()
        return result
    }

}
