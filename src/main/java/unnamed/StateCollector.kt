/*
 * Applies API load events to the view model's uiState. Loading replaces the state with a fresh
 * CheckInUiState in RESTORE_CHECKIN mode, while success and error derive the new state from the
 * current one through copyWithDefaults.
 */
package unnamed

import kotlinx.coroutines.flow.update

class StateCollector(private val viewModel : CheckInsViewModel3)
{
    fun handleEvent(event : ApiLoadResult)
    {
        with(viewModel) {
            when(event)
            {
                ApiLoadResult.Loading           ->
                {
                    uiState.update { CheckInUiState(true, false, ViewMode.RESTORE_CHECKIN) }
                }
                is ApiLoadResult.Success           ->
                {
                    uiState.update { CheckInUiState.copyWithDefaults(it, 4) }
                }
                is ApiLoadResult.ApiResultError    ->
                {
                    uiState.update { CheckInUiState.copyWithDefaults(it, 6) }
                }
            }
        }
    }
}
