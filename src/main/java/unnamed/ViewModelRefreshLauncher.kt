/*
 * Refreshes the view model's data on the main dispatcher. It awaits the training detail refresh,
 * then the event session list when event metadata exists, then the training refresh. Finally it
 * sets isLoading and clears isRefreshed.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ViewModelRefreshLauncher(
    private val viewModel: TrainingSessionViewModel,
    private val courseId: String,
) {
    /**
     * If any await throws, the later refreshes and the state updates are skipped.
     */
    suspend fun refresh() = withContext(Dispatchers.Main) {
        viewModel.trainingDetailRepository.refreshAsync(courseId).await()
        // When this value is null, only the event session refresh is skipped.
        val meta = viewModel.eventMetaDataLive.getValue()
        if (meta != null) {
            viewModel.iltRepository.refreshAsyncEventDetailsSessionList(
                viewModel.user,
                meta.eventLoId,
                meta.curriculumEventMetaData,
                true,
            ).await()
        }
        viewModel.trainingRepository.refresh(
            courseId,
            viewModel.curriculumEventMeta,
            true,
        ).await()
        viewModel.isLoading.setValue(true)
        viewModel.updateState(
            viewModel.state.value.copy(isRefreshed = false)
        )
    }
}
