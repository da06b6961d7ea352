/*
 * Composable lambda that calls GoalPanelKt.renderContent with its captured arguments and a plain
 * Modifier, passing the changed flags with bit 1 forced on through updateChangedFlags.
 */
package unnamed

import androidx.compose.ui.Modifier

class ActionContentLambda2(
    val state: ContextMenuState,
    val onAction: () -> Unit,
    val textState: TextEditMenu,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val updatedFlags = ComposerErrors.updateChangedFlags(changedFlags or 1)
        val emptyModifier = Modifier
        GoalPanelKt.renderContent(state, onAction, emptyModifier, textState, composer, updatedFlags)
    }
}
