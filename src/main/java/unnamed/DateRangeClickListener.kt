package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment

class DateRangeClickListener(private val fragment: CheckInGoalFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val goalFragment = fragment
        // Null dates and a null date format are passed on as empty strings, never as null.
        val startDate = goalFragment.viewModel.goalFilter.value.startDate ?: ""
        val endDate = goalFragment.viewModel.goalFilter.value.endDate ?: ""
        val currentUser = goalFragment.viewModel.goalFilter.value.user
        // Both targets stay null while the conversation has no value.
        val user1Target = goalFragment.viewModel.conversation.value?.user1?.target
        val user2Target = goalFragment.viewModel.conversation.value?.user2?.target
        val dateFormat = goalFragment.viewModel.userDateFormat ?: ""

        val action = CheckInGoalFilterAction(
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
