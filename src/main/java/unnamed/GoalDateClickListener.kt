/*
 * On click, splits the goal form's selected date text into day, month and year. It then navigates
 * to the calendar screen with those values, the fragment's mode and the record's date format.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.datePicker.DatePickerBean
import java.util.Calendar

class GoalDateClickListener(private val fragment: CreateUpdateGoalFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Drops focus from the input field before navigating; binding!! throws if the binding is
        // null.
        fragment.binding!!.inputField.clearFocus()
        // Parse the date string into a Calendar object
        val dateParsed = fragment.viewModel.parseCalendar(
            fragment.viewModel.selectedDate.value,
            fragment.record?.dateFormat ?: ""
        )

        // Extract day, month, and year from the parsed Calendar object
        val day = dateParsed.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so March is read as 2, and that value goes to the picker
        // unchanged.
        val month = dateParsed.get(Calendar.MONTH)
        val year = dateParsed.get(Calendar.YEAR)

        // When there is no record, the empty format is used here, the same value that
        // parseCalendar received.
        val directions =
            CreateUpdateGoalToGraphCalenderAction(
                DatePickerBean(
                    day, month, year, fragment.mode(),
                    fragment.record?.dateFormat ?: ""
                )
            )
        fragment.findNavController().navigateSafely(directions)
    }
}
