/*
 * Navigation action from meeting detail to the personal notes host that hands both ids to the
 * destination as a Bundle. Equality and hashing use the same two ids, so equal pairs are
 * interchangeable.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/** Navigates from meeting detail to personal notes host. */
class ActionMeetingDetailToPersonalNotes(
    val conversationId: String,
    val meetingId: String,
) : NavDirections {

    override val actionId: Int = R.id.action_meetingDetailFragment_to_personalNotesHostFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("conversationId", conversationId)
            putString("meetingId", meetingId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMeetingDetailToPersonalNotes) return false

        if (conversationId != other.conversationId) return false
        if (meetingId != other.meetingId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // Example: ids "a" and "b" hash to 31 * "a".hashCode() + "b".hashCode().
        result = 31 * result + meetingId.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionMeetingDetailFragmentToPersonalNotesHostFragment(conversationId=$conversationId, meetingId=$meetingId)"
}
