/*
 * Maps a CourseAction to a status string: approve, reject and mark-complete get a value, and every
 * other action gets an empty string and is ignored. For a mapped action, updateAttendeeState runs
 * on Dispatchers.IO in the viewModelScope of fragment.attendeesState.value and receives oldState
 * and the target status.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.lxp.attendees.LXPAttendeesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttendeeActionHandler(
    val fragment: LXPAttendeesFragment
) : (CourseAction, String) -> Unit {
    override fun invoke(action: CourseAction, oldState: String) {
        val targetStatus = when (action) {
            CourseAction.APPROVE -> "approved"
            CourseAction.REJECT -> "rejected"
            CourseAction.MARK_COMPLETE -> "mark_as_completed"
            else -> ""
        }
        if (targetStatus.isNotEmpty()) {
            val viewModel = fragment.attendeesState.value

            viewModel.viewModelScope.launch(
                context = Dispatchers.IO
            ) {
                updateAttendeeState(viewModel, oldState, targetStatus)
            }
        }
    }
}
