/*
 * One Function1 class serves three callbacks. With kind 0 it sets a semantics label from the
 * target string, with kind 1 it calls the task-target view model's onInputChanged, and otherwise
 * it stores the Int value into the target's value.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment

// kind selects which of the merged callbacks runs
class SwitchFunction1(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> SemanticsHelper.setLabel(
                value as SemanticsScope,
                target as String
            )

            1 -> (target as CreateUpdateTaskTargetFragment).viewModel
                .onInputChanged()

            else -> {
                val value = (value as Int).toInt()
                (target as y42<Int>).value = value
            }
        }
    }
}
