package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the answer of restoring an archived check-in ([CheckInsViewModel.archiveCheckIns]): the progress
 * while it runs, the error message when it fails. The archived list it was started from ([archivedState]) is put
 * back on failure; on success the store (which the repository updated) moves the check-in to the active list.
 */
class ArchiveCheckInsAction(
    private val viewModel: CheckInsViewModel,
    private val archivedState: CheckInsState
) : FlowCollector<ApiLoadResult<Any>> {
    override suspend fun emit(value: ApiLoadResult<Any>) {
        when (value) {
            ApiLoadResult.Loading -> viewModel.loadingState.value = true
            is ApiLoadResult.Success -> viewModel.loadingState.value = false
            is ApiLoadResult.ApiResultError -> {
                viewModel.loadingState.value = false
                viewModel.archiveState.value = archivedState
                viewModel.errorFlow.tryEmit(value.exception.message)
            }
        }
    }
}
