/*
 * On click, reads the conversation and meeting ids from the fragment's navigation arguments and
 * navigates from that fragment to personal notes with both ids.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragmentDirections

class MeetingDetailClickListener(val fragment: MeetingDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The ids are read at click time, not when the listener is built.
        val conversationId = fragment.navArgs.conversationId
        val meetingId = fragment.navArgs.meetingId
        val action =
            MeetingDetailFragmentDirections.actionMeetingDetailToPersonalNotes(conversationId, meetingId)

        NavHostFragment.findNavController(fragment).navigate(action)
    }
}
