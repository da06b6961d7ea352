package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The meetings of one check-in (CheckInDetailFragment): each row shows the meeting date and its
 * status label; a tap hands the meeting to [callback].
 */
class MeetingListAdapter(
    val viewModel: CheckInsViewModel7,
    private val showNextIcon: Boolean,
) : ListAdapter<Meeting, MeetingListAdapter.MeetingViewHolder>(MeetingDiff) {

    /**
     * Called with the tapped meeting; the screen sets it.
     */
    var callback: (Meeting) -> Unit = {}

    class MeetingViewHolder(val binding: MeetingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkin_meeting, parent, false)
        return MeetingViewHolder(MeetingItemBinding.bind(view, null))
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        val meeting = getItem(position)
        val binding = holder.binding
        val items = viewModel.getLocalization()?.items
        // Dates are shown in the user's time zone; an unknown zone id gives GMT.
        val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        viewModel.user.timeZoneCode?.takeIf { it.isNotBlank() }?.let { formatter.timeZone = TimeZone.getTimeZone(it) }
        binding.titleView.text = (meeting.localMeetingStartDateTime ?: meeting.meetingDate)?.let { formatter.format(it) } ?: ""
        val (label, background, text) = when (meeting.status) {
            MeetingStatus.Completed -> Triple(
                "Perf.Check-Ins.MeetingStatus.completedLabel",
                R.color.checkin_meeting_status_completed_background_color,
                R.color.checkin_meeting_status_completed_text_color
            )
            MeetingStatus.Canceled -> Triple(
                "Perf.Check-Ins.MeetingStatus.cancelledLabel",
                R.color.checkin_meeting_status_cancelled_background_color,
                R.color.checkin_meeting_status_cancelled_text_color
            )
            else -> Triple(
                "Perf.Check-Ins.MeetingStatus.openLabel",
                R.color.checkin_meeting_status_open_background_color,
                R.color.checkin_meeting_status_open_text_color
            )
        }
        val context = binding.root.context
        binding.subtitleView.text = items?.get(label) ?: meeting.status?.value ?: ""
        binding.subtitleView.backgroundTintList = ColorStateList.valueOf(context.getColor(background))
        binding.subtitleView.setTextColor(context.getColor(text))
        binding.root.findViewById<android.view.View>(R.id.nextIcon).setVisible(showNextIcon)
        binding.cardView.setOnClickListener(MeetingClickListener(this, meeting))
    }

    private object MeetingDiff : DiffUtil.ItemCallback<Meeting>() {
        override fun areItemsTheSame(oldItem: Meeting, newItem: Meeting) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Meeting, newItem: Meeting) =
            oldItem.status == newItem.status && oldItem.meetingDate == newItem.meetingDate &&
                oldItem.localMeetingStartDateTime == newItem.localMeetingStartDateTime
    }
}
