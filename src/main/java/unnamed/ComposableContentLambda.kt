/*
 * Wraps a call to showSelectableList as a (Composer, Int) function, so the list can be run again
 * with the same captured arguments. Each call ignores the incoming changed value and passes the
 * stored flags, with bit 1 set, through ChangedFlags.update.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class ComposableContentLambda(
    private val state: SelectableListState,
    private val modifier: Modifier,
    private val onValueChange: (ItemEvent<Any?>) -> ScrollModel,
    private val label: LabelSpec,
    private val supportingText: String,
    private val shape: IdentityLambda,
    private val style: ContentLambda,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        showSelectableList(
            state, modifier, onValueChange, label, supportingText, shape, style,
            composer, ChangedFlags.update(changedFlags or 1)
        )
    }
}
