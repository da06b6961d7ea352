/*
 * Builds the date choices for a date selector from a span and opens that selector. It clears and
 * refills the fragment's selections with a next-meeting item, the earliest meeting dated after
 * today's midnight, and a next-week item. It then marks items that fall on the span's lastUpdated
 * day, and puts a custom-date item first when none match. With a result key, it packs the list and
 * the fragment's conversation and collaboration ids into a DateFilterBean, stores the span on the
 * fragment and navigates.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.DateFilterBean
import com.zalnovik.learning.models.checkIns.DateFilterBean.DateItem
import java.util.Calendar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment

class DateFilterBuilder(
    val fragment: TopicCommentFragment,
    val resultKey: String?
) : (TwoImageSpan) -> Unit {

    override fun invoke(span: TwoImageSpan) {
        val pendingCommentList = fragment.selections
        pendingCommentList.clear()

        val tempList: MutableList<DateItem> = mutableListOf()

        // Meetings with no date are dropped, and a missing conversation or meeting list gives an
        // empty list, so no next-meeting item is added.
        val upcomingMeetings = fragment
            .viewModel
            .uiState
            .value
            .conversation
            ?.meetings
            ?.mapNotNull { it.meetingDate }
            ?: emptyList()

        val sortedMeetings = upcomingMeetings.sorted()


        // The time is cut back to midnight, so a meeting at 10:00 today is still after today and
        // can be the next meeting, while one at exactly midnight is not.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val today = calendar.time
        val nextMeeting = sortedMeetings.firstOrNull {
            val meetingDate = it
            meetingDate.after(today)
        }

        nextMeeting?.let {
            val nextMeetingString = fragment.resources.getString(R.string.next_meeting)
            tempList.add(DateItem(nextMeetingString, it, false, false))
        }

        // Next week is the current moment plus one week, with the time of day kept, unlike the
        // midnight value above.
        val nextWeek = Calendar.getInstance().apply {
            add(Calendar.WEEK_OF_YEAR, 1)
        }.time

        val nextWeekString = fragment.resources.getString(R.string.next_week)
        tempList.add(DateItem(nextWeekString, nextWeek, false, false))

        pendingCommentList.addAll(tempList)

        val selectedDate = span.lastUpdated

        if (selectedDate != null) {
            for (item in pendingCommentList) {
                val calendar1 = Calendar.getInstance().apply {
                    time = item.meetingDate
                }

                val calendar2 = Calendar.getInstance().apply {
                    time = selectedDate
                }

                // Day of year and year are compared, and several items may be marked.
                if (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR] ) {
                    item.isSelected = true
                }
            }
        }

        // Example: if lastUpdated falls on neither the next meeting's day nor next week's day, a
        // custom-date item for that date is inserted at index 0.
        if (!pendingCommentList.any { it.isSelected } && selectedDate != null) {
            val customDate = fragment.resources.getString(R.string.custom_date)
            pendingCommentList.add(0, DateItem(customDate, selectedDate, false, true))
        }

        // With a null resultKey the selections are still rebuilt, but nothing is packed and no
        // navigation happens.
        if (resultKey != null) {
            val conversationId = fragment.myEditorLazy.value.toInt()
            val collaborationId = fragment.collaborativeEditorLazy.value?.third
            val dateFilterBean = DateFilterBean(conversationId, collaborationId, pendingCommentList, resultKey, null)

            fragment.stateSaver = span
            NavHostFragment.findNavController(fragment).navigate(R.id.showDateSelector, bundleOf("chooserBean" to dateFilterBean), null)
        }
    }
}
