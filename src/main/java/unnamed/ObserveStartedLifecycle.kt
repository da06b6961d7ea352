/*
 * While the fragment is at least STARTED, collects the meeting and copies its location and invite
 * choice into the form; collection stops below STARTED and restarts when the fragment returns.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import kotlinx.coroutines.flow.collectLatest

suspend fun observeStartedLifecycle(fragment: AddEditMeetingDetailFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.meeting.collectLatest {
            if (it == null) return@collectLatest
            fragment.binding!!.locationInput.setText(it.location)
            // The checkbox is only ever checked here, never cleared, and only for conversations
            // that are not AsNeeded and have email invitations turned on.
            if (it.conversation.target.frequency != ConversationFrequency.AsNeeded && it.conversation.target.emailInviteConfiguration?.sendEmailInvitations == true) {
                fragment.binding!!.sendInviteCheckbox.setCheckedState(1)
            }
        }
    }
}
