package unnamed

import kotlinx.coroutines.flow.update

class StateFlowUpdater(
    private val target: CheckInsViewModel,
    private val value: CheckInsState
) : suspend (ApiResult3<CheckInsState>) -> Unit {

    /**
     * An error restores the captured state, and loading replaces it. Success leaves uiState as it
     * is.
     */
    override suspend operator fun invoke(value: ApiResult3<CheckInsState>) {
        when(value) {
            is ApiResult3.ApiResultError -> target.uiState.update { this.value }
            ApiResult3.Loading -> target.uiState.update { CheckInsState.Loading }
            is ApiResult3.Success<CheckInsState> -> Unit
        }
    }
}
