package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * Where the follow-ups dashboard navigates (the Safe Args class of its destination): a follow-up's meeting, with
 * the topic the follow-up belongs to.
 */
class FollowUpsFragmentDirections private constructor() {

    private data class ActionNavFollowUpsToNavCheckInsMeetingDetail(
        val conversationId: String,
        val meetingId: String,
        val topicId: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavFollowUpsToNavCheckInsMeetingDetail

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("conversationId", conversationId)
                putString("meetingId", meetingId)
                putString("topicId", topicId)
            }
    }

    companion object {
        fun actionNavFollowUpsToNavCheckInsMeetingDetail(conversationId: String, meetingId: String, topicId: String): NavDirections =
            ActionNavFollowUpsToNavCheckInsMeetingDetail(conversationId, meetingId, topicId)
    }
}
