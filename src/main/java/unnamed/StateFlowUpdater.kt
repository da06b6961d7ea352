package unnamed

import kotlinx.coroutines.flow.update

class StateFlowUpdater(
    private val target: CheckInsViewModel,
    private val value: CheckInsState
) : suspend (ApiResult<CheckInsState>) -> Unit {

    /**
     * An error restores the captured state, and loading replaces it. Success leaves uiState as it
     * is.
     */
    override suspend operator fun invoke(value: ApiResult<CheckInsState>) {
        when(value) {
            is ApiResult.ApiResultError -> target.uiState.update { this.value }
            ApiResult.Loading -> target.uiState.update { CheckInsState.Loading }
            is ApiResult.Success<CheckInsState> -> Unit
        }
    }
}
