/*
 * Shows or hides the fragment's swipe-refresh spinner to match the given refreshing value.
 */
package unnamed

import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment

class RefreshingStateCollector(
    private val fragment: ChannelDetailFragment
) {
    fun collect(refreshing: Boolean) {
        fragment.binding.swipeRefreshLayout.isRefreshing = refreshing
    }
}
