/*
 * Kind 0 treats the argument as a selection item and tells the fragment's view model that the
 * selection changed. Any other kind treats it as a drag delta and hands it to a scroll state.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.models.goals.SelectionModel

// Shared callback; [kind] selects which of the two handlers runs.
class LambdaCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as SelectionModel.Item?
                (target as CreateUpdateTaskTargetFragment).viewModel.onSelectionChanged()
                Unit
            }

            else -> {
                val delta = p1 as DragDelta
                val state = target as ScrollState2
                // The pending job is cancelled before the state is marked active and given the new
                // delta's id and value.
                state.job?.cancel()
                state.active.value = true
                state.handler.handle(delta.id, delta.value)
                Unit
            }
        }
    }
}
