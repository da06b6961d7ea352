package unnamed

private suspend fun loadTab(
    channelViewModel: ChannelViewModel,
    tabName: String,
    items: List<ChannelTabUiState.ChannelHorizontalCarousels>
) {
    try {
        channelViewModel.prefetchTabs(tabName, items)
        // The tab counts as loaded only after prefetch succeeds; failures are logged, not
        // rethrown.
        channelViewModel.loadedTabIds.add(tabName)
    } catch (e: Exception) {
        LogForestHolder.forest.error(e, "Error loading initial data for tab: $tabName")
    }
}
