package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalListFragment
import com.zalnovik.learning.models.goals.GoalListResponse

/** A goal of my goals list (GoalListFragment) opens its details (goalDetails) when the device is online. */
class GoalClickHandler(private val fragment: GoalListFragment) : (GoalListResponse.Goal) -> Unit {
    override fun invoke(goal: GoalListResponse.Goal) {
        if (!checkNetworkOrToast(fragment.requireContext())) return
        NavHostFragment.findNavController(fragment).navigate(
            R.id.goalDetails,
            BundleBuilder.createBundle("goalId" to goal.id, "isShared" to (goal.isShared == true)),
            null
        )
    }
}
