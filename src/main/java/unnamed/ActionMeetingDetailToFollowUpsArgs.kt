/*
 * Navigation directions to the follow-ups screen for one meeting: actionId selects the navigation
 * action, and arguments packs the conversation and meeting ids into a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

data class ActionMeetingDetailToFollowUpsArgs(
    val conversationId: String,
    val meetingId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_meetingDetailFragment_to_followUpsMeetingDetailFragment2

    override val arguments: Bundle
        get() = Bundle().apply {
            // Each read of arguments builds a new Bundle with the ids under the "conversationId"
            // and "meetingId" keys.
            putString("conversationId", this@ActionMeetingDetailToFollowUpsArgs.conversationId)
            putString("meetingId", this@ActionMeetingDetailToFollowUpsArgs.meetingId)
        }

    override fun toString(): String =
        "ActionMeetingDetailFragmentToFollowUpsMeetingDetailFragment2(conversationId=$conversationId, meetingId=$meetingId)"
}
