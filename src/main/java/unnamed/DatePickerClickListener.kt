/*
 * On a click, reads the current date from a default-locale calendar and navigates from the
 * fragment's nav controller to the calendar destination with that date, the fragment's current
 * buttonRadius value and the pattern "yyyy-M-d".
 */
package unnamed

import android.view.View

import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import com.zalnovik.learning.models.datePicker.DatePickerBean

import java.util.Calendar
import java.util.Date
import java.util.Locale

// Opens the calendar picker preset to today's date
class DatePickerClickListener(val fragment: CheckInDetailFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.time = Date()
        val checkInDetailFragment = fragment
        val navController = NavigationUtils.findNavController(checkInDetailFragment)
        // The field constants are Calendar's DAY_OF_MONTH (5), MONTH (2, zero-based, so January is
        // 0) and YEAR (1), passed to DatePickerBean in day, month, year order.
        val i = calendar.get(5)
        val i2 = calendar.get(2)
        val i3 = calendar.get(1)
        val intValue = checkInDetailFragment.buttonRadius.value
        navController.navigateSafely(GraphCalenderNavAction(DatePickerBean(i, i2, i3, intValue, "yyyy-M-d")))
    }
}
