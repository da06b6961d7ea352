package unnamed

import kotlinx.coroutines.flow.update

class EventCollector(
    val viewModel: CheckInDetailViewModel
) : suspend (ApiResult3) -> Unit {
    override suspend fun invoke(apiResult: ApiResult3) {
        when (apiResult) {
            is ApiResult3.ApiResultError -> {
                // Errors keep the current state and only change the flag passed to copyWith.
                viewModel.uiState.update { CheckInDetailUiState.copyWith(it, true) }
            }
            // Loading replaces the whole state instead of copying it, so every earlier field is
            // reset.
            ApiResult3.Loading -> {
                viewModel.uiState.update {
                    CheckInDetailUiState(
                        true, false, ItemAction.RESTORE
                    )
                }
            }
            is ApiResult3.Success -> {
                // Success keeps the current state and passes false to copyWith.
                viewModel.uiState.update { CheckInDetailUiState.copyWith(it, false) }
            }
        }
    }
}
