/*
 * Handles a date picker's fragment result by copying the chosen date into the meeting view model's
 * start or end date, then telling the view model the dates changed.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import java.util.Locale

class DateResultListener3(private val fragment: AddEditMeetingDetailFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (hasArgument(
                result,
                requestKey,
                "<unused var>",
                "result",
                "selectedDate"
            )
        ) {
            val selectedDate = result.getString("selectedDate")
            val type = result.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO")

            with(fragment.viewModel) {
                // Type 1 sets start and end to the same date. Any other type changes only the end
                // date, including a missing extra, which getInt reads as 0.
                if (type == 1) {
                    selectedDate?.let {
                        startDate.value = it.uppercase(Locale.ROOT)
                        endDate.value = it.uppercase(Locale.ROOT)
                    }
                } else {
                    selectedDate?.let { endDate.value = it.uppercase(Locale.ROOT) }
                }

                onDatesChanged()
            }
        }
    }
}
