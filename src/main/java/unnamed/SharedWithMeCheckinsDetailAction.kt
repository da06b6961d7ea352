/*
 * Navigation directions that carry one conversation id to the check-ins detail destination and
 * compare equal by that id alone.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

class SharedWithMeCheckinsDetailAction(
    val conversationId: String
) : NavDirections {
    override val actionId: Int = R.id.action_dashboardSharedWithMeFragment_to_graph_checkins_detail

    /**
     * Builds a new Bundle on every read, storing the id under the "conversationId" key, which the
     * receiving side must read back by that exact name.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("conversationId", this.conversationId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SharedWithMeCheckinsDetailAction) {
            return false
        }
        // actionId is left out because it is the same constant for every instance.
        return conversationId == other.conversationId
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun toString(): String {
        return "ActionDashboardSharedWithMeFragmentToGraphCheckinsDetail(conversationId=$conversationId)"
    }
}
