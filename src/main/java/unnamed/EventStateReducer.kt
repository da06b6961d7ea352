package unnamed

import kotlinx.coroutines.flow.update

/**
 * Applies each [ApiLoadResult] to the selected state of the [CheckInsViewModel].
 */
class EventStateReducer(
    private val stateHolder: CheckInsViewModel,
    private val newState: CheckInsUiState
) {
    /**
     * ApiResultError always sets the state given to the constructor, and Success changes
     * nothing.
     */
    suspend fun reduce(event: ApiLoadResult<*>) = when (event) {
        is ApiLoadResult.ApiResultError -> stateHolder.selectedState.update { newState }
        ApiLoadResult.Loading -> stateHolder.selectedState.update { CheckInsUiState.LoadingState }
        is ApiLoadResult.Success -> {}
    }
}
