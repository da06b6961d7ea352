/*
 * Dispatches a result by kind. Kind 0 treats the target as the goal fragment and enables its
 * create button only when a goal arrives; other kinds submit the result as the target adapter's
 * list.
 */
package unnamed

import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.models.goals.AlignGoalListResponse

class GoalFragmentCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val goal = result as AlignGoalListResponse.AlignGoalModel?
                val frag = target as AlignGoalFragment
                if (goal != null) frag.binding!!.buttonCreate.isEnabled = true
                else frag.binding!!.buttonCreate.isEnabled = false
            }

            else -> (target as BindingListAdapter<Any, *, *>).submitList(result as List<Any>?)
        }
    }
}
