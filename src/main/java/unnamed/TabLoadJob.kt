/*
 * Prefetches a tab's carousels and marks the tab loaded, logging failures instead of rethrowing
 * them.
 */
package unnamed

import timber.log.Timber

private suspend fun loadTab(
    channelViewModel: ChannelViewModel,
    tabName: String,
    items: List<ChannelTabUiState.ChannelHorizontalCarousels>
) {
    try {
        channelViewModel.prefetchTabs(tabName, items)
        // Reached only when the prefetch succeeds, so failed tabs are never marked loaded.
        channelViewModel.loadedTabIds.add(tabName)
    } catch (e: Exception) {
        Timber.e(e, "Error loading initial data for tab: $tabName")
    }
}
