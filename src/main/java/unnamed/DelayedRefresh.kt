package unnamed

/**
 * ObservationSyncAction's kind 0 (DeferredAction2's, run once the device is online): the search refreshed. Written
 * from its caller.
 */
suspend fun delayedRefresh(viewModel: SearchViewModel) {
    viewModel.refresh()
}
