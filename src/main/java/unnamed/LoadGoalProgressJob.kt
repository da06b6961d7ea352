/*
 * Fetches overall goal progress from the view model's repository using the current filter, then
 * posts the resulting resource to goalListEvents on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadGoalProgressJob(
    val viewModel: GoalListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

            val repository = viewModel.goalRepository
            val goalFilterModel = viewModel.goalFilterState.value

            // Missing dates are sent as empty strings and a missing format falls back to
            // MM/dd/yyyy. With no filter, hideCompleted and the last argument stay null.
            val resource = repository.getGoalOverallProgress(
                goalFilterModel?.hideCompleted,
                viewModel.goalFilterState.value?.startDate ?: "",
                viewModel.goalFilterState.value?.endDate ?: "",
                viewModel.goalPreferences?.list?.firstOrNull()?.dateFormat
                    ?: "MM/dd/yyyy",
                viewModel.goalFilterState.value?.let {
                    // The repository gets the inverse of displayCancelled.
                    !it.displayCancelled
                }
            )

            withContext(Dispatchers.Main) {
                viewModel.goalListEvents.postValue(resource)
            }

    }
}
