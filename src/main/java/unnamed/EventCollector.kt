/*
 * Maps each API load result into the view model's loadingState. Loading replaces the state with a
 * new CheckInDetailUiState. Error and success keep the current state and copy it through copyWith,
 * with the flag set to true and to false.
 */
package unnamed

import kotlinx.coroutines.flow.update

class EventCollector(
    val viewModel: CheckInDetailViewModel
) : suspend (ApiLoadResult<Any>) -> Unit {
    override suspend fun invoke(apiResult: ApiLoadResult<Any>) {
        when (apiResult) {
            is ApiLoadResult.ApiResultError -> {
                viewModel.loadingState.update { CheckInDetailUiState.copyWith(it, true) }
            }
            ApiLoadResult.Loading -> {
                viewModel.loadingState.update {
                    CheckInDetailUiState(
                        true, false, ItemAction.RESTORE
                    )
                }
            }
            is ApiLoadResult.Success -> {
                viewModel.loadingState.update { CheckInDetailUiState.copyWith(it, false) }
            }
        }
    }
}
