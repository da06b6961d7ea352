/*
 * Marks an item complete through the view model's repository and drives primaryDialogState from
 * the result. Run first shows loading, then awaits the call. A completed item briefly shows a
 * success dialog and then resets it; an incomplete one hides the dialog; a failure stores the
 * error.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MarkCompleteAction(
    private val viewModel: CardDetailViewModel,
    private val itemId: String,
    private val courseId: String?,
    private val contextId: String?,
    private val isComplete: Boolean,
    private val title: String,
    private val message: String
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.setLoading(true)
        viewModel.primaryDialogState.value = DialogState(isLoading = true)
        when (val response = viewModel.repository.doMarkComplete(itemId, courseId, contextId)) {
            is ApiResult.Success -> {
                val data = response.data
                viewModel.setLoading(false)
                // Completion is accepted at exactly 100 percent or when the state text contains
                // COMPLETED; a null state counts as not completed.
                if (data.completedPercentage == 100 || data.state?.contains("COMPLETED") == true) {
                    // The dialog sequence runs in a new coroutine on the main dispatcher, so run
                    // returns without waiting for the delay.
                    scope.launch(Dispatchers.Main) {
                        viewModel.primaryDialogState.emit(
                            DialogState(showDialog = true, isLoading = false, response = data)
                        )
                        if (isComplete) {
                            viewModel.loadDetailView(title, message)
                        }
                        // After 500 ms the state is set back to null, so observers no longer see a
                        // dialog.
                        delay(500)
                        viewModel.primaryDialogState.emit(null)
                    }
                } else {
                    // Unlike the completed path, this emit runs in the caller's coroutine rather
                    // than a newly launched one.
                    viewModel.primaryDialogState.emit(DialogState(showDialog = false, isLoading = false))
                }
            }
            is ApiResult.Failure -> {
                viewModel.setLoading(false)
                // Assigned directly rather than emitted, the same way the loading state was set at
                // the start.
                viewModel.primaryDialogState.value =
                    DialogState(failure = response.error, isLoading = false)
            }
        }
    }
}
