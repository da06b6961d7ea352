/*
 * One callback whose action depends on kind: 0 sets a Boolean state to false, and any other value
 * tells the fragment's view model that the text changed.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment

class TaskTargetCallback2(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument's type, throwing ClassCastException on a
                // mismatch; the value itself is not used.
                value as MappedResult.SmartCardUiEvent.ForwardEvent
                (target as MutableState3<Boolean>).value = false
            }

            else -> {
                value as String
                (target as CreateUpdateTaskTargetFragment).viewModel.onTextChanged()
            }
        }
    }
}
