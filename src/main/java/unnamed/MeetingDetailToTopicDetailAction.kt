/*
 * Describes the navigation from meeting detail to topic detail, carrying three string IDs and a
 * flag, isNavigatedFromFollowUps, that is always true. Equality, hash and text form are built from
 * the three IDs and that constant, and arguments packs the same values into a Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * Navigation action from the meeting detail screen to the topic detail screen.
 */
class MeetingDetailToTopicDetailAction(
    public val conversationId: String,
    public val meetingId: String,
    public val topicId: String,
) : NavDirections {
    /**
     * The flag is the same for every instance, so two actions are equal exactly when all three IDs
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingDetailToTopicDetailAction) return false
        if (conversationId != other.conversationId) return false
        if (meetingId != other.meetingId) return false
        if (topicId != other.topicId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // The constant true gives every instance the same hash term, so objects that are equal
        // still hash equal.
        result = 31 * result + (true.hashCode())
        result = 31 * result + (conversationId.hashCode())
        result = 31 * result + (meetingId.hashCode())
        result = 31 * result + (topicId.hashCode())
        return result
    }

    override fun toString(): String {
        return ("ActionMeetingDetailFragmentToTopicDetailFragment(" + "isNavigatedFromFollowUps=" + true + ", " + "conversationId=" + conversationId +
                ", " + "meetingId=" + meetingId + ", " + "topicId=" + topicId + ")")
    }

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changes to one returned Bundle do not reach
            // later reads.
            val __result = Bundle()
            __result.putBoolean("isNavigatedFromFollowUps", true)
            __result.putString("conversationId", this.conversationId)
            __result.putString("meetingId", this.meetingId)
            __result.putString("topicId", this.topicId)
            return __result
        }

    override val actionId: Int = R.id.action_meetingDetailFragment_to_topicDetailFragment

}
