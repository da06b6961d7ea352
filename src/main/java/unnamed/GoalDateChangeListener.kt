/*
 * Reacts to a goal date change without reading the changed value; everything comes from the
 * fragment and its view model. It starts two background date checks, copies the view model's start
 * and end dates into the form state, and, when the start date is marked dirty, posts whether start
 * falls on or after end.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoalDateChangeListener(private val fragment: CreateUpdateGoalFragment) : ChangeObserver<String> {
    override fun onChanged(it: String) {
        with(fragment) {
            viewModel.let { vm ->
                val taskDateFormat = preferenceData?.dateFormat
                // Both checks run on Dispatchers.Default in viewModelScope, so they are cancelled
                // with the view model and may finish after this method returns, in either order.
                vm.viewModelScope.launch(Dispatchers.Default) {
                    vm.validateDatesForTasks(
                        taskDateFormat,
                    )
                }
            }
            viewModel.let { vm ->
                val goalDateFormat = preferenceData?.dateFormat
                vm.viewModelScope.launch(Dispatchers.Default) {
                    vm.checkForGoalDatesChanged(
                        goalDateFormat,
                    )
                }
            }
            val formStateValue = formState.value
            val startDate = viewModel.startDate.value
            val endDate = viewModel.endDate.value
            // A null date leaves the form's existing period bound unchanged.
            if (startDate != null) {
                formStateValue.periodStart = startDate
            }
            if (endDate != null) {
                formStateValue.periodEnd = endDate
            }
            formStateValue.editable(formStateValue.isEditable())

            val pref = preferenceData
            val dateFormat = pref?.dateFormat
            val res = viewModel.dateValidity
            if (viewModel.dirtyFields.contains("START_DATE")) {
                try {
                    // Dates are parsed with the user's date-format preference and the default
                    // locale. With "dd/MM", start "05/03" and end "01/03" give compareTo 1, so
                    // true is posted; equal dates give 0 and also post true.
                    val sdf = SimpleDateFormat(dateFormat.orEmpty(), Locale.getDefault())
                    val from = sdf.parse(viewModel.startDate.value)
                    val to = sdf.parse(viewModel.endDate.value)
                    val f = from.compareTo(to)
                    // postValue hands the result to the main thread, so observers see it
                    // asynchronously.
                    res.postValue(f >= 0)
                } catch (e: Exception) {
                    // A parse failure or a null date lands here and also posts true.
                    res.postValue(true)
                }
            }
        }
    }

}
