package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ValidateDatesForTasksLambda(private val viewModel: GoalFormViewModel, private val taskName: String) {
    suspend fun invoke() {
        val validateStartDate = (viewModel.requiredFields.contains("START_DATE"))
        val list = viewModel.taskTargetResponse.getValue()?.list
        // A null or empty list has no error; the refresh below still runs.
        var anyError = false
        list?.forEach { tasksResponse ->
            val hasError = viewModel.isInvalidDateRange(
                validateStartDate,
                taskName,
                viewModel.startDate.value,
                viewModel.dueDate.value,
                tasksResponse.startDate,
                tasksResponse.dueDate
            )
            Logger.tag("CreateUpdateGoalViewModel")
            Logger.v("validateDatesForTasksAndTargets::hasError::$hasError")
            anyError = anyError || hasError
        }
        // Any task or target out of the goal's dates raises the error; none clears it.
        if (viewModel.hasDateError != anyError) {
            viewModel.hasDateError = anyError
            // The observable flag is set on the main thread.
            withContext(Dispatchers.Main) { viewModel.showDateError.value = anyError }
        }
        Logger.tag("CreateUpdateGoalViewModel")
        Logger.v("validateDatesForTasksAndTargets::isTaskTargetDateErrorVisible::${viewModel.hasDateError}")

        withContext(Dispatchers.Main) {
            delay(250)
            // Re-post the current value so observers refresh
            viewModel.refreshTrigger.postValue(viewModel.refreshTrigger.value)
        }
    }
}
