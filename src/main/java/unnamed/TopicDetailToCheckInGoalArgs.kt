/*
 * A navigation action to the check-in goal screen that carries one conversation ID, which is
 * copied into a new Bundle each time arguments is read.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

public class TopicDetailToCheckInGoalArgs(
    public val conversationID: String = "",
) : NavDirections {
    override val actionId: Int = R.id.action_topicDetailFragment_to_checkInGoalFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("conversationID", this.conversationID)
            return result
        }

    /**
     * Equality depends only on conversationID, and hashCode matches it, so two actions with the
     * same ID are interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TopicDetailToCheckInGoalArgs

        if (conversationID != other.conversationID) return false

        return true
    }

    override fun hashCode(): Int {
        return conversationID.hashCode()
    }

    @Override
    override fun toString(): String {
        // The text names the navigation action rather than this class.
        return "ActionTopicDetailFragmentToCheckInGoalFragment(conversationID=$conversationID)"
    }
}
