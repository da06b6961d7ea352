/*
 * Opens the goal date picker. It clears focus from the goal name field and parses the view model's
 * selected date using the goal preferences' date format. It then navigates with a DatePickerBean
 * that holds the day, month, year, the fragment's first day of week and that same format.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.datePicker.DatePickerBean
import com.zalnovik.learning.models.goals.GoalPreferenceResponse

class GoalDatePickerClickListener(
    private val fragment: CreateUpdateGoalFragment
): View.OnClickListener {
    override fun onClick(view: View) {
        // The !! throws NullPointerException when binding is null, so a click must arrive while
        // the fragment's binding is set.
        val binding: FragmentAddNewGoalBinding = fragment.binding!!
        binding.goalNameEditText.clearFocus()
        val viewModel = fragment.viewModel
        val dateState = fragment.viewModel.selectedDate
        val value = dateState.getValue()
        val goalPreferences: GoalPreferenceResponse.Data? = fragment.goalPreferences
        // When the preferences are missing, an empty format string is passed to parseCalendar.
        val emptyString = goalPreferences?.dateFormat ?: ""
        val parseCalendar = viewModel.parseCalendar(value, emptyString)
        val navController = findNavController(fragment)
        val day = parseCalendar.get(5)
        val month = parseCalendar.get(2)
        val year = parseCalendar.get(1)
        val firstDayOfWeek = fragment.firstDayOfWeek
        // goalPreferences is read a second time for the bean's format, with the same empty-string
        // fallback as above.
        val goalPreferences2: GoalPreferenceResponse.Data? = fragment.goalPreferences
        val stringExtra = goalPreferences2?.dateFormat ?: ""
        val datapickerBean = DatePickerBean(
            day, month, year, firstDayOfWeek, stringExtra
        )
        val navigationDatePickerAction =
            CreateUpdateGoalToGraphCalenderAction(
                datapickerBean, 2
            )
        navController.navigateSafely(
            navigationDatePickerAction
        )
    }
}
