/*
 * Packs two callbacks into one function chosen by kind: kind 0 navigates from the check-in detail
 * screen to the meeting screen for the clicked Meeting, and any other kind sets the receiver's
 * semantics text to target read as a String.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import com.zalnovik.learning.checkIns.checkInDetail.CheckInsFragmentDirections
import com.zalnovik.learning.models.checkIns.Meeting

class MeetingClickHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val meeting = p as Meeting
                // A null meeting id is passed on as an empty string rather than stopping
                // navigation.
                val meetingId = meeting.id ?: ""
                val g = target as CheckInDetailFragment
                val conversationId = g.navArgs.conversationId
                val controller = g.findNavController()
                val args = CheckInsFragmentDirections.actionNavigationCheckInsToCheckInsMeetingFragment(conversationId, meetingId)
                controller.navigate(args)
            }
            else -> {
                val label = p as SemanticsPropertyReceiver
                label.text = AnnotatedString(target as String)
            }
        }
    }
}
