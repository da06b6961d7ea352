/*
 * One Function1 chosen by kind. Kind 0 stores the Boolean argument in a MutableState, and kind 1
 * stores Bh1 of the argument's a(). Any other kind calls validateTarget on the
 * CreateUpdateTaskTargetFragment's view model.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment

class ValueSetterFunction(private val target: Any?, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                (target as MutableState<Any?>).value = p0 as Boolean
            }
            1 -> {
                val size = (p0 as hw1).a()
                (target as MutableState<Any?>).value = Bh1(size)
            }
            else -> {
                (target as CreateUpdateTaskTargetFragment).viewModel.validateTarget()
            }
        }
    }
}
