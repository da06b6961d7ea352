package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.meetingDetail.followUps.FollowUpsMeetingDetailFragment
import com.zalnovik.learning.models.checkIns.ConversationModel

class ConversationUiUpdater(private val fragment: FollowUpsMeetingDetailFragment) {
    suspend fun update(conversation: ConversationModel?) {
        // A null conversation changes nothing. Participant data is keyed by the current user's id
        // as a string. A missing localization or key sets the banner text to null.
        conversation?.let {
            // Access participant data for the current user
            val participantData = it.participantData?.get(fragment.viewModel.currentUser.id.toString())

            // Check the user's access level from the participant data
            val userAccess = participantData?.access

            // Show the check-in info view for view-only access
            if (userAccess == "View") {
                // Visibility is only ever raised here, never reset.
                fragment.binding!!.checkInInfoView.visibility = View.VISIBLE
            }

            // Fill the read-only info banner with both participants' names
            fragment.binding!!.readOnlyInfoText.text = fragment.viewModel.localization
                ?.items
                ?.get("Perf.Check-Ins.NotesPanel.readOnlyInfoBannerText")
                ?.format(
                    "${it.user1.target.firstName} ${it.user1.target.lastName}",
                    "${it.user2.target.firstName} ${it.user2.target.lastName}",
                )
        }
    }
}
