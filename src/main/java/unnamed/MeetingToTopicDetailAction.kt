/*
 * Describes one navigation step from meeting detail to topic detail, carrying a conversation id, a
 * meeting id, a topic id and a follow-ups flag. The action id is fixed, and arguments packs the
 * four values into a Bundle under keys equal to the property names. Equality, hashing and the text
 * form all cover the same four fields.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

class MeetingToTopicDetailAction(
    public val conversationId: String,
    public val meetingId: String,
    public val topicId: String,
    public val isNavigatedFromFollowUps: Boolean
) :
    NavDirections {
    public override val actionId: Int = R.id.action_meetingDetailFragment_to_topicDetailFragment

    public override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changes a caller makes to one Bundle do not
            // show up in the next.
            val __result = Bundle()
            __result.putString("conversationId", this.conversationId)
            __result.putString("meetingId", this.meetingId)
            __result.putString("topicId", this.topicId)
            __result.putBoolean("isNavigatedFromFollowUps", this.isNavigatedFromFollowUps)
            return __result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MeetingToTopicDetailAction) {
            return false
        }
        if (this.conversationId != other.conversationId) {
            return false
        }
        if (this.meetingId != other.meetingId) {
            return false
        }
        if (this.topicId != other.topicId) {
            return false
        }
        if (this.isNavigatedFromFollowUps != other.isNavigatedFromFollowUps) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Combines the four field hashes with multiplier 31 in the same order that equals compares
        // them, so equal actions always get the same hash.
        var __result = this.conversationId.hashCode()
        __result = 31 * __result + this.meetingId.hashCode()
        __result = 31 * __result + this.topicId.hashCode()
        __result = 31 * __result + this.isNavigatedFromFollowUps.hashCode()
        return __result
    }

    public override fun toString(): String =
        "ActionMeetingDetailFragmentToTopicDetailFragment(conversationId=${this.conversationId}, meetingId=${this.meetingId}, topicId=${this.topicId}, isNavigatedFromFollowUps=${this.isNavigatedFromFollowUps})"
}
