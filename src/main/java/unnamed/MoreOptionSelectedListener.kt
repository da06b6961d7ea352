package unnamed

import androidx.core.os.bundleOf
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailMoreOptionsBottomSheetFragment
import com.zalnovik.learning.models.checkIns.MoreOptionMeetingDetailItem

/**
 * A chosen meeting option goes to the meeting detail (its "key_select_more_options" listener on the activity's
 * fragment manager, which reads the action under the same key); the sheet closes.
 */
class MoreOptionSelectedListener(
    private val fragment: MeetingDetailMoreOptionsBottomSheetFragment
) : OptionSelectionListener<MoreOptionMeetingDetailItem> {
    override fun onOptionSelected(data: MoreOptionMeetingDetailItem) {
        fragment.activity?.supportFragmentManager?.setFragmentResult(
            "key_select_more_options",
            bundleOf("key_select_more_options" to data.action)
        )
        fragment.dismiss()
    }
}
