/*
 * Holds two behaviors, chosen by kind. Kind 0 compares the input goal task target's id with the
 * captured one and returns a Boolean. Any other kind attaches an AppBarListener to the curriculum
 * fragment's app bar and returns Unit.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class ConditionalInvoker(private val target: Any, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> (input as GoalTaskTargetResponse.Data).id == (target as GoalTaskTargetResponse.Data).id
            else -> {
                // Throws ClassCastException when the input is not a Context.
                input as Context
                val binding = (target as UnifiedCurriculumDetailFragment).binding
                val appBar = binding.appBar
                appBar.a(AppBarListener(appBar, binding))
                Unit
            }
        }
    }
}
