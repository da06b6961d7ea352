package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the answer of archiving an active check-in ([CheckInsViewModel.archiveAllCheckIns]): the progress
 * while it runs, the error message when it fails. The active list it was started from ([activeState]) is put
 * back on failure; on success the store (which the repository updated) moves the check-in to the archived list.
 */
class ArchiveAllCheckInsAction(
    private val viewModel: CheckInsViewModel,
    private val activeState: CheckInsUiState
) : FlowCollector<ApiLoadResult<Any>> {
    override suspend fun emit(value: ApiLoadResult<Any>) {
        when (value) {
            ApiLoadResult.Loading -> viewModel.loadingState.value = true
            is ApiLoadResult.Success -> viewModel.loadingState.value = false
            is ApiLoadResult.ApiResultError -> {
                viewModel.loadingState.value = false
                viewModel.selectedState.value = activeState
                viewModel.errorFlow.tryEmit(value.exception.message)
            }
        }
    }
}
