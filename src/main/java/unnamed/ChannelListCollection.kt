package unnamed

import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment

/**
 * While the dashboard's view exists: a channel followed or unfollowed on its detail screen comes
 * back through the shared view model and is refreshed in the discover carousels.
 */
suspend fun DiscoverDashboardFragment.collectChannelList() {
    sharedViewModel.selectedChannel.collect { channel ->
        if (channel != null) {
            viewModel.fetchChannelData(channel.copy())
            sharedViewModel.setSelectedChannel(null)
        }
    }
}
