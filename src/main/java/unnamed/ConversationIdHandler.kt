/*
 * Reads a conversation id from a result bundle and navigates the check-ins dashboard fragment to
 * the check-ins detail destination with that id.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment

class ConversationIdHandler(private val fragment: CheckInsDashboardFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(p1: String, bundle: Bundle) {
        val conversationId = bundle.getString("CONVERSATION_ID")
        // Nothing happens when the bundle has no CONVERSATION_ID string.
        conversationId?.let {
            fragment.findNavController().navigate(
                ActionCheckInsDashboardToCheckinsDetail(conversationId = it)
            )
        }
    }

}
