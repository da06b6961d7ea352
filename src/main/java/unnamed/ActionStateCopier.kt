package unnamed

/**
 * The detail screens' combined state (TrainingDetailBaseViewModel.state): whether a pull to refresh is running or has refreshed. Written from its
 * callers (updateState(currentState.copy(isRefreshing = false)), ViewModelRefreshLauncher's copy(isRefreshed = false)).
 */
data class ActionStateCopier(val isRefreshing: Boolean = false, val isRefreshed: Boolean = false)
