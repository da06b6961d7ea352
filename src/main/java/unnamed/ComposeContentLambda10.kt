/*
 * Forwards its stored state, content slot and flags to ScreenContent.render. It ignores the
 * changed value it is invoked with, and sets the lowest bit of the stored flags before
 * ComposeFlags.updateChangedFlags processes them.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

public final class ComposeContentLambda10(
    private val stateHolder: ChartState,
    private val contentSlot: ComposableLambda,
    private val changedFlags: Int,
) : (SlotComposer, Int) -> Unit {

    override fun invoke(composer: SlotComposer, changed: Int) {
        ScreenContent.render(stateHolder, contentSlot, composer, ComposeFlags.updateChangedFlags(changedFlags or 1))
    }
}
