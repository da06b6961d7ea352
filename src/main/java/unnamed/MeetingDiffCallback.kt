package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.checkIns.Meeting

/**
 * Rows are the same meeting when their ids match; a row is redrawn when its status or dates change.
 */
class MeetingDiffCallback : DiffUtil.ItemCallback<Meeting>() {
    override fun areItemsTheSame(oldItem: Meeting, newItem: Meeting) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Meeting, newItem: Meeting) =
        oldItem.status == newItem.status && oldItem.meetingDate == newItem.meetingDate &&
            oldItem.localMeetingStartDateTime == newItem.localMeetingStartDateTime
}
