/*
 * Click listener whose action depends on kind. Kind 0 treats the fragment as a filter bottom sheet
 * and applies its filters. Any other kind treats it as a meeting detail screen and navigates to
 * follow-ups with that screen's conversation and meeting ids.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import com.zalnovik.learning.ui.GenericFilterBottomFragment

class FilterOrActionClickListener (
    private val fragment: Fragment,
    private val kind: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                // If kind does not match the fragment's actual type, this cast throws
                // ClassCastException.
                val genericFilterBottomFragment = fragment as GenericFilterBottomFragment
                genericFilterBottomFragment.onApplyClicked()
            }
            else -> {
                val meetingDetailFragment = fragment as MeetingDetailFragment
                val followUp = ActionMeetingDetailToFollowUpsArgs(
                    meetingDetailFragment.navArgs.conversationId,
                    meetingDetailFragment.navArgs.meetingId
                )
                meetingDetailFragment.findNavController().navigate(followUp)
            }
        }
    }
}
