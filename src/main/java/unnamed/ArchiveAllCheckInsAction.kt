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
) : FlowCollector<ApiResult3<Any>> {
    override suspend fun emit(value: ApiResult3<Any>) {
        when (value) {
            ApiResult3.Loading -> viewModel.loadingState.value = true
            is ApiResult3.Success -> viewModel.loadingState.value = false
            is ApiResult3.ApiResultError -> {
                viewModel.loadingState.value = false
                viewModel.selectedState.value = activeState
                viewModel.errorFlow.tryEmit(value.exception.message)
            }
        }
    }
}
