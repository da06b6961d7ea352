/*
 * Describes one navigation action to the check-ins detail graph, carrying a conversation id and a
 * meeting id that the navigation library reads through actionId and arguments.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

data class ActionToCheckinsDetail(
    val conversationId: String,
    val meetingId: String
) : NavDirections {
    override val actionId: Int = R.id.action_upcomingCheckInsFragment_to_graph_checkins_detail

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, with keys named after the two properties.
            val result = Bundle()
            result.putString("conversationId", this.conversationId)
            result.putString("meetingId", this.meetingId)
            return result
        }

    override fun toString(): String =
        "ActionUpcomingCheckInsFragmentToGraphCheckinsDetail(conversationId=$conversationId, meetingId=$meetingId)"
}
