package unnamed

import android.widget.CompoundButton
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsFilterFragment
import kotlinx.coroutines.flow.update

/**
 * The "select all" box of the follow-ups filter's assignees: checking it checks every assignee, unchecking it
 * clears them (as the status "select all" does for the statuses).
 */
class AssignedUsersCheckedListener(private val fragment: FollowUpsFilterFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.filterState.update { state ->
            state.copy(
                selectedUserIds = if (isChecked) state.assignedUsers.map { it.userId }.toMutableSet() else linkedSetOf(),
                assignedUsers = state.assignedUsers.map { it.copy(isChecked = isChecked) }
            )
        }
    }
}
