package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.topicDetail.DateSelectionBottomFragment
import com.zalnovik.learning.models.checkIns.DateFilterBean
import java.util.Date

/**
 * Fragment result listener for a picked date.
 *
 * When the picked date differs from the current custom date, it is sent as the
 * next meeting date and the sheet closes after a short delay.
 */
class DateSelectionResultListener(val fragment: DateSelectionBottomFragment) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, result: Bundle) {
        if (result.containsKey("dateObject")) {
            // Read the Serializable date with the API 33 overload when available
            val newDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("dateObject", Date::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable("dateObject") as Date?
            }

            newDate?.let { date ->
                val dateList = fragment.dateFilter.meetingDateList
                // find takes the first custom date if several exist.
                val existingDate = dateList.find { it.isCustomDate }
                // Date equality compares milliseconds. When no custom date exists, existingDate is
                // null and the picked date is always sent.
                if (existingDate?.meetingDate != date) {
                    fragment.sendSelectedDate(
                        DateFilterBean.DateItem(
                            fragment.resources.getString(R.string.next_meeting),
                            date,
                            true,
                            true
                        )
                    )
                    // dismiss runs on the main thread 100 ms later, not right after
                    // sendSelectedDate. The posted runnable holds the fragment until it runs.
                    Handler(Looper.getMainLooper()).postDelayed({
                        fragment.dismiss()
                    }, 100)
                }
            }
        }
    }
}
