/*
 * Packs four small callbacks into one function type, chosen by mode. Mode 0 compares ids, 1 writes
 * a search text, 2 enables or disables four controls, and any other value resets a flag.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import kotlinx.coroutines.flow.update

/**
 * A one-parameter callback whose behaviour on [target] is chosen by [mode].
 */
class SwitchFunction(
    val target: Any,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        // True when the argument has the same id as target.
        0 -> (p1 as GoalTaskTargetResponse.Data).id == (target as GoalTaskTargetResponse.Data).id
        1 -> {
            val newText = p1 as String
            val filterConfig = target as FilterOptionsConfigBean
            // Replaces the current search text with the argument.
            filterConfig.searchText.update { newText }
        }
        2 -> {
            val isEnabled = p1 as Boolean
            val view = target as ControlsHolder
            with(view) {
                firstControl.isEnabled = isEnabled
                fourthControl.isEnabled = isEnabled
                thirdControl.isEnabled = isEnabled
                secondControl.isEnabled = isEnabled
            }
        }
        else -> {
            // Only checks that the argument is Handled; any other value throws here.
            p1 as Events.Result.Handled
            @Suppress("UNCHECKED_CAST")
            (target as ValueHolder<Boolean>).value = false
            Unit
        }
    }
}
