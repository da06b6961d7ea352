/*
 * Handles a date tap in a bottom sheet. It sends the date only if it differs from the currently
 * selected meeting date, then dismisses the sheet after a 100 ms delay on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.checkIns.topicDetail.DateSelectionBottomFragment
import com.zalnovik.learning.models.checkIns.DateFilterBean

class DateItemSelectedHandler(private val fragment: DateSelectionBottomFragment) :
    (DateFilterBean.DateItem) -> Unit {
    override fun invoke(dateItem: DateFilterBean.DateItem) {
        val selectedDateItem =
            fragment.dateFilter.meetingDateList.firstOrNull { it.isSelected }

        // Only send the date when it differs from the current selection
        if (selectedDateItem?.meetingDate != dateItem.meetingDate) {
            fragment.sendSelectedDate(dateItem)
        }

        // Dismissal happens even when the tapped date matched the current selection.
        Handler(Looper.getMainLooper()).postDelayed(
            { fragment.dismiss() }, 100L
        )
    }
}
