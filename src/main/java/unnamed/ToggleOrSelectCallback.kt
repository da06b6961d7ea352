/*
 * Single-argument callback whose action depends on index. Index 0 takes a Boolean and sets whether
 * the enable switch of a CreateUpdateTaskTargetFragment is enabled. Any other index takes an Int,
 * selects that question in the quiz view model and navigates back.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.lxp.quiz.LxpQuizQuestionListFragment
import kotlin.jvm.functions.Function1

class ToggleOrSelectCallback : Function1<Any?, Any?> {
    val index: Int
    val fragment: Fragment
    constructor(p1: Fragment, p2: Int) {
        this.index = p2
        this.fragment = p1
    }
    override operator fun invoke(p1: Any?): Any? {
        when (this.index) {
            0 -> {
                val booleanValue = p1 as Boolean
                // Throws NullPointerException if the binding is null, for example after the
                // fragment's view is gone.
                val binding = (this.fragment as CreateUpdateTaskTargetFragment).binding!!
                val materialSwitch = binding.enableSwitch
                materialSwitch.isEnabled = booleanValue
                return Unit
            }
            else -> {
                val intValue = p1 as Int
                val lxpQuizQuestionListFragment = this.fragment as LxpQuizQuestionListFragment
                // The argument value must be an LxpQuizCardViewModel, or the cast throws
                // ClassCastException.
                val value = lxpQuizQuestionListFragment.questionListArgs.value
                (value as LxpQuizCardViewModel).selectQuestion(intValue, true)
                // goBack runs only after selectQuestion has been called with the chosen index and
                // true.
                NavigationLookup.find(lxpQuizQuestionListFragment).goBack()
                return Unit
            }
        }
    }
}
