/*
 * Opens goal details from a goal list tap, passing the goal's ID and shared flag.
 */
package unnamed

import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.models.checkIns.GoalsForUserResponse
import androidx.navigation.fragment.NavHostFragment
import unnamed.FragmentUtils.checkNetworkOrToast

/**
 * Navigates to the details of the given goal.
 */
class GoalToggleHandler(private val fragment: CheckInGoalFragment) : Function1<GoalsForUserResponse.GoalItem, Unit> {
    override fun invoke(goal: GoalsForUserResponse.GoalItem) {
        // Navigation happens only when checkNetworkOrToast returns true; otherwise the tap does
        // nothing here.
        if (fragment.checkNetworkOrToast()) {
            val action = ActionGoalsListToGoalDetailsArgs(
                goal.id,
                goal.isShared
            )
            // Uses the fragment's own NavController.
            NavHostFragment.findNavController(fragment).navigate(action)
        }
    }
}
