package unnamed

import kotlinx.coroutines.flow.update

class StateCollector(private val viewModel : CheckInsViewModel3)
{
    fun handleEvent(event : ApiResult3)
    {
        with(viewModel) {
            when(event)
            {
                ApiResult3.Loading           ->
                {
                    // Loading replaces the whole state instead of copying it, so earlier fields
                    // are reset.
                    uiState.update { CheckInUiState(true, false, ViewMode.RESTORE_CHECKIN) }
                }
                is ApiResult3.Success           ->
                {
                    // Success and error both build on the current state and differ only in the
                    // number passed.
                    uiState.update { CheckInUiState.copyWithDefaults(it, 4) }
                }
                is ApiResult3.ApiResultError    ->
                {
                    uiState.update { CheckInUiState.copyWithDefaults(it, 6) }
                }
            }
        }
    }
}
