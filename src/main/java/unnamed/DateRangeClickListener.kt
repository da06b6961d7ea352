/*
 * On click, gathers the check-in goal fragment's selected start and end dates, the selected user,
 * both users' targets and the date format. It then navigates with these values as
 * CheckInGoalToFilterArgs.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

class DateRangeClickListener(private val fragment: CheckInGoalFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val goalFragment = fragment
        // Missing dates and a missing date format become empty strings, while the two targets are
        // passed through and may be null when conversationState or a user is absent.
        val startDate = goalFragment.viewModel.selectionState.value.startDate ?: ""
        val endDate = goalFragment.viewModel.selectionState.value.endDate ?: ""
        val currentUser = goalFragment.viewModel.selectionState.value.selectedUser
        val user1Target = goalFragment.viewModel.conversationState.value?.user1?.target
        val user2Target = goalFragment.viewModel.conversationState.value?.user2?.target
        val dateFormat = goalFragment.viewModel.dateFormat ?: ""

        val action = CheckInGoalToFilterArgs(
            dateFormat,
            startDate,
            endDate,
            currentUser,
            user1Target,
            user2Target
        )
        findNavController(goalFragment).navigateSafely(action)
    }
}
