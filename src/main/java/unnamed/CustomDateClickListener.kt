/*
 * The click listener only delegates; openDueDateCalendar does the work and reads all of its input
 * from the fragment.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.topicDetail.DateSelectionBottomFragment
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.util.Calendar

/**
 * Tap on the custom-date row: opens the shared calendar (graphCalender) on the custom date, or today.
 */
class CustomDateClickListener(private val fragment: DateSelectionBottomFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        openDueDateCalendar(fragment)
    }
}

internal fun openDueDateCalendar(fragment: DateSelectionBottomFragment) {
    val calendar = Calendar.getInstance()
    // Calendar starts at the current time in the default time zone. Only a non-null custom
    // selection moves it to that meeting date.
    fragment.customDateSelection?.let { calendar.time = it.meetingDate }
    // Calendar.MONTH is zero based, so January goes in as 0 and December as 11.
    val bean = DatePickerBean(
        calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.YEAR),
        fragment.dateFilter.themeColor,
        fragment.user.dateFormat,
    )
    // The bean travels under the "dateBean" key; bundleOf throws IllegalArgumentException for a
    // type that a Bundle cannot hold.
    fragment.findNavController().navigate(R.id.graphCalender, bundleOf("dateBean" to bean))
}
