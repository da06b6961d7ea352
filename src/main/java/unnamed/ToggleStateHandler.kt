package unnamed

import kotlinx.coroutines.flow.update

class ToggleStateHandler(private val stateHolder: CheckInsViewModel7) : suspend (ApiResult3<Any>) -> Unit {
    override suspend fun invoke(event: ApiResult3<Any>) {
        // update retries the transform if the state changes concurrently.
        stateHolder.loadingState.update {
            when (event) {
                is ApiResult3.ApiResultError -> {
                    CheckInDetailUiState.copyWith(it, true)
                }
                is ApiResult3.Success -> {
                    CheckInDetailUiState.copyWith(it, false)
                }
                // Replaces the whole state, resetting the section to ARCHIVE; the other events
                // only change isError.
                ApiResult3.Loading -> {
                    CheckInDetailUiState(true, false, ItemAction.ARCHIVE)
                }
            }
        }
    }
}
