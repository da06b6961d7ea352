/*
 * Swipe-to-refresh pass on FixViewModel that raises the refreshing flag, refreshes and fetches
 * detail only when connected, otherwise pauses briefly, then lowers the flag.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun FixViewModel.swipeRefreshLoCoroutine(fixTypeName: String) {
    val currentState = state.value
    LOGGER.verbose("UNIFIED LO swipeRefreshUnifiedLoDetailsPage isDbObjectsStateRefreshing true")
    updateState(currentState.copy(isDbObjectsStateRefreshing = true))
    /**
     * Handle the network connectivity branching to have loading indicator
     */
    if (networkUtilWrapper.isConnected) {
        LOGGER.verbose("UNIFIED LO swipeRefreshUnifiedLoDetailsPage refresh calls start")
        refreshAndFetchDetail(fixTypeName)
        LOGGER.verbose("UNIFIED LO swipeRefreshUnifiedLoDetailsPage refresh calls false")
    } else {
        delay(100)
    }
    LOGGER.verbose("UNIFIED LO swipeRefreshUnifiedLoDetailsPage isDbObjectsStateRefreshing false")
    // Copies a fresh state.value rather than currentState, so state changes made during the
    // refresh are kept.
    updateState(state.value.copy(isDbObjectsStateRefreshing = false))

}
