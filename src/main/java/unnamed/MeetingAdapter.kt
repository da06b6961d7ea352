/*
 * Lists check-in meetings through a ListAdapter, with MeetingDiffCallback deciding which rows
 * change when a new list is submitted. Each bind shows the meeting date in the user's time zone, a
 * status label looked up in the check-ins localization, and status-specific colors. It then
 * attaches a MeetingClickListener built from this adapter and the meeting.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MeetingAdapter(
    val callback: MeetingClickHandler,
    val localization: CheckInsLocalization?,
    val user: User) : ListAdapter<Meeting, MeetingAdapter.MeetingViewHolder>(MeetingDiffCallback()) {

    /**
     * Holds only the row binding; every displayed value is set in onBindViewHolder.
     */
    class MeetingViewHolder(val binding: MeetingItemBinding): RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingViewHolder {
        val binding = MeetingItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_checkin_meeting, parent, false), null)
        return MeetingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MeetingViewHolder, position: Int) {
        val binding = holder.binding
        val meeting = getItem(position)
        val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        // If looking up user.timeZoneCode throws, dates are formatted in the device's default time
        // zone instead.
        formatter.timeZone = try {
            java.util.TimeZone.getTimeZone(user.timeZoneCode)
        } catch (e: Exception) {
            TimeZone.getDefault()
        }
        // The title date falls back in order: localMeetingStartDateTime, then meetingDate, then
        // the current time. A meeting with neither date therefore shows today.
        binding.titleView.text = formatter.format(meeting.localMeetingStartDateTime ?: meeting.meetingDate ?: Date())
        // Open, Canceled and Completed each map to a localization key. When localization or its
        // items is null, or the key has no entry, the subtitle is set to an empty string.
        binding.subtitleView.text = localization?.items?.get(when (meeting.status) {
            MeetingStatus.Open -> "Perf.Check-Ins.MeetingStatus.openLabel"
            MeetingStatus.Canceled -> "Perf.Check-Ins.MeetingStatus.cancelledLabel"
            MeetingStatus.Completed -> "Perf.Check-Ins.MeetingStatus.completedLabel"
            else -> ""
        }) ?: ""

        // Background tint and text color come from a pair of color resources for each status, read
        // without a theme.
        when(meeting.status) {
            null -> TODO()
            MeetingStatus.Open -> {
                binding.subtitleView.backgroundTintList = ColorStateList.valueOf(binding.subtitleView.resources.getColor(R.color.checkin_meeting_status_open_background_color, null))
                binding.subtitleView.setTextColor(binding.subtitleView.resources.getColor(R.color.checkin_meeting_status_open_text_color, null))
            }
            MeetingStatus.Canceled -> {
                binding.subtitleView.backgroundTintList = ColorStateList.valueOf(binding.subtitleView.resources.getColor(R.color.checkin_meeting_status_cancelled_background_color, null))
                binding.subtitleView.setTextColor(binding.subtitleView.resources.getColor(R.color.checkin_meeting_status_cancelled_text_color, null))
            }
            MeetingStatus.Completed -> {
                binding.subtitleView.backgroundTintList = ColorStateList.valueOf(binding.subtitleView.resources.getColor(R.color.checkin_meeting_status_completed_background_color, null))
                binding.subtitleView.setTextColor(binding.subtitleView.resources.getColor(R.color.checkin_meeting_status_completed_text_color, null))
            }
        }

        // A new listener is set on every bind, so a recycled row always reports the meeting it
        // currently shows.
        binding.root.setOnClickListener(MeetingClickListener(this, meeting))
    }
}
