/*
 * Sets the form's loading flag from isInvalidDateRange, given whether START_DATE is dirty, the
 * goal id, the first parent item's start and due dates, and the form's own dates. The check runs
 * only when parentId is not "0", goal details exist and the parent item list is non-empty.
 * Otherwise loading is cleared. Every write to loading switches to the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GoalDatesRefresher(private val viewModel: GoalFormViewModel, private val goalId: String) {
    suspend fun refresh() {
        // Captured before the check, so the same trigger is re-posted in the finally block.
        val currentRefresh = viewModel.refreshTrigger
        if (viewModel.parentId != "0" && viewModel.goalDetails != null) {
            val goalDetails = viewModel.getParentGoalModel().item
            if (goalDetails != null && goalDetails.isNotEmpty()) {
                try {
                    updateLoadingStatus(
                        viewModel.isInvalidDateRange(
                            viewModel.dirtyFields.contains("START_DATE"),
                            goalId,
                            viewModel.getParentGoalModel().item?.get(0)?.startDate,
                            viewModel.getParentGoalModel().item?.get(0)?.dueDate,
                            viewModel.startDate.value,
                            viewModel.dueDate.value
                        )
                    )
                } catch (e: Exception) {
                    // Any exception from the check leaves loading set to true.
                    setLoading()
                } finally {
                    // Runs after success or failure alike, so observers of the trigger always
                    // rerun about 250 ms after the check.
                    delay(250)
                    // Re-post the current value so its observers run again
                    currentRefresh.postValue(currentRefresh.value)
                }
                // Returning here skips the fallback below, which would clear loading.
                return
            }
        }
        // Reached when there is no parent, no goal details, or an empty parent item list.
        withContext(Dispatchers.Main) {
            viewModel.loading.value = false
        }
    }

    private suspend fun updateLoadingStatus(invalid: Boolean) {
        withContext(Dispatchers.Main) {
            viewModel.loading.value = invalid
        }
    }

    private suspend fun setLoading() {
        withContext(Dispatchers.Main) {
            viewModel.loading.value = true
        }
    }
}
