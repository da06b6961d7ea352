/*
 * Maps a load result onto the view model's UI state: an error restores the state captured at
 * construction, Loading sets the loading state, and Success leaves the state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update

class StateFlowUpdater(
    private val target: CheckInsViewModel,
    private val value: CheckInsState
) : suspend (ApiLoadResult<CheckInsState>) -> Unit {

    override suspend operator fun invoke(value: ApiLoadResult<CheckInsState>) {
        when(value) {
            is ApiLoadResult.ApiResultError -> target.uiState.update { this.value }
            ApiLoadResult.Loading -> target.uiState.update { CheckInsState.Loading }
            is ApiLoadResult.Success<CheckInsState> -> Unit
        }
    }
}
