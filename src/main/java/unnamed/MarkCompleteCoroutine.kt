/*
 * Sends the mark-incomplete request and mirrors the outcome in the view model's loading flag and
 * secondary dialog state. invoke suspends on the repository call, and the passed scope is used
 * only to launch the timed dialog sequence on Main after success. LOADING is handled like ERROR,
 * passing the response error into the dialog state.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MarkCompleteCoroutine(
    private val viewModel: CardDetailViewModel,
    private val contentId: String,
    private val parentId: String,
    private val itemType: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Loading is raised here and cleared in every branch of the when below.
        viewModel.setLoading(true)
        viewModel.secondaryDialogState.value = LoadingState(false, null, true)

        val response = viewModel.repository.doMarkIncomplete(contentId, parentId, itemType)

        // Load mark as incomplete API.
        when (response.status) {
            ResultStatus.LOADING, ResultStatus.ERROR -> {
                viewModel.setLoading(false)
                viewModel.secondaryDialogState.value = LoadingState(false, error = response.error, false)
            }
            ResultStatus.SUCCESS -> {
                viewModel.setLoading(false)
                val data = response.data as MarkCompleteApiModel?
                if (data != null && (data.completedPercentage == null || data.completedPercentage != 100) && !data.state.contains("COMPLETED")) {
                    // Briefly show the dialog state, then clear it.
                    scope.launch(Dispatchers.Main) {
                        viewModel.secondaryDialogState.emit(LoadingState(true, null, false, data))
                        delay(500)
                        viewModel.secondaryDialogState.emit(null)
                    }
                } else {
                    // Null data or a completed item (100 percent or a COMPLETED state) emits
                    // directly in the caller's context, with no delay.
                    viewModel.secondaryDialogState.emit(LoadingState(false, null, false))
                }
            }
        }
    }
}
