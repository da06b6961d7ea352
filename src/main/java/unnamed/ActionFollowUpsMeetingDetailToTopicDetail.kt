/*
 * Describes the navigation from the follow-ups meeting detail screen to the topic detail screen.
 * It pairs a fixed action id with a Bundle of the four constructor values, each stored under a key
 * matching its property name.
 */
package unnamed

import androidx.navigation.NavDirections
import android.os.Bundle
import com.zalnovik.learning.R

data class ActionFollowUpsMeetingDetailToTopicDetail(
        val conversationId: String, val meetingId: String, val topicId: String, val isNavigatedFromFollowUps: Boolean
) : NavDirections {
    /**
     * A new Bundle is built on every read, so changes made to one returned Bundle never reach
     * later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("conversationId", this.conversationId)
        result.putString("meetingId", this.meetingId)
        result.putString("topicId", this.topicId)
        result.putBoolean("isNavigatedFromFollowUps", this.isNavigatedFromFollowUps)
        return result
    }

    override val actionId: Int = R.id.action_followUpsMeetingDetailFragment_to_topicDetailFragment

    override fun toString(): String =
        "ActionFollowUpsMeetingDetailFragmentToTopicDetailFragment(conversationId=$conversationId, meetingId=$meetingId, topicId=$topicId, isNavigatedFromFollowUps=$isNavigatedFromFollowUps)"
}
