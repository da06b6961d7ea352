/*
 * Maps each ApiLoadResult event to a new loading state. Loading replaces it with a fresh ARCHIVE
 * state, while an error or a success copies the current state with the flag set to true or false.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ToggleStateHandler(private val stateHolder: CheckInDetailViewModel) : suspend (ApiLoadResult<Any>) -> Unit {
    override suspend fun invoke(event: ApiLoadResult<Any>) {
        // update retries the transform if another writer changes the state in the meantime.
        stateHolder.loadingState.update {
            when (event) {
                is ApiLoadResult.ApiResultError -> {
                    CheckInDetailUiState.copyWith(it, true)
                }
                is ApiLoadResult.Success -> {
                    CheckInDetailUiState.copyWith(it, false)
                }
                ApiLoadResult.Loading -> {
                    CheckInDetailUiState(true, false, ItemAction.ARCHIVE)
                }
            }
        }
    }
}
