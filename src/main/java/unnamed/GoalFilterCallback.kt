/*
 * Handles one callback value according to the mode in int. Mode 0 treats the value as a list and
 * refreshes the goal member fragment's filter state. Any other mode treats it as a failure and
 * cancels the receiver as a coroutine scope.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class GoalFilterCallback(
    val receiver: Any,
    val int: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (int) {
            0 -> invoke(receiver, p1 as List<*>)
            else -> invoke(receiver, p1 as Throwable)
        }
    }

    companion object {

        fun invoke(
            receiver: Any,
            list: List<*>
        ) {
            with(receiver as TeamGoalMemberListFragment) {
                binding!!.emptyView.isEnabled = true
                onStatusSelected(null)
                // This is read after onStatusSelected(null), so it sees whatever status that call
                // left.
                if (viewModel.goalStatus.value as GoalMoreFilterSelectedBean? == null)
                    applyFilterSelection(null)
            }
        }

        fun invoke(receiver: Any, it: Throwable) =
            (receiver as CoroutineScope).cancel()
    }
}
