package unnamed

import kotlinx.coroutines.flow.update

/**
 * Applies each [ApiResult3] to the selected state of the [CheckInsViewModel].
 */
class EventStateReducer(
    private val stateHolder: CheckInsViewModel,
    private val newState: CheckInsUiState
) {
    /**
     * ApiResultError always sets the state given to the constructor, and Success changes
     * nothing.
     */
    suspend fun reduce(event: ApiResult3<*>) = when (event) {
        is ApiResult3.ApiResultError -> stateHolder.selectedState.update { newState }
        ApiResult3.Loading -> stateHolder.selectedState.update { CheckInsUiState.LoadingState }
        is ApiResult3.Success -> {}
    }
}
