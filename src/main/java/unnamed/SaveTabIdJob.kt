/*
 * Loads tab content keyed by the carousel id as integer text; a null id loads nothing.
 */
package unnamed

private suspend fun saveTabId(
    it: ChannelTabUiState.ChannelHorizontalCarousels,
    channelViewModel: ChannelDetailViewModel,
    tabUiState: ChannelTabUiState
) {
    it.carousel.id?.let {
        channelViewModel.loadTabContent(tabUiState.tabId, it.toInt().toString())
    }
}
