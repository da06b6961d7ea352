/*
 * Runs a different action on the value depending on kind. Kind 0 passes a list to the goal
 * fragment's selection, 1 toggles three fields, and any other kind takes a forward event and sets
 * a boolean state to false.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class MultiCaseConsumer(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> (target as CreateUpdateGoalFragment).updateSelected(it as List<*>)
            1 -> {
                // The value must be a Boolean, and all three fields follow it together.
                val isChecked = it as Boolean
                (target as ToggleableFieldsBinding).let { b ->
                    b.primaryField.isEnabled = isChecked
                    b.secondaryField.isEnabled = isChecked
                    b.tertiaryField.isEnabled = isChecked
                }
            }
            else -> { it as MappedResult.SmartCardUiEvent.ForwardEvent; (target as MutableState3<Boolean>).value = false }
        }
    }
}
