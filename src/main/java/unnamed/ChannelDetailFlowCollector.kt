/*
 * Forwards each refreshing value from the fragment's view model to the swipe-refresh indicator.
 */
package unnamed

import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlinx.coroutines.flow.collectLatest

class ChannelDetailFlowCollector(
    private val fragment: ChannelDetailFragment
) {
    suspend fun collect() {
        // collectLatest drops an unfinished update once a newer value arrives.
        fragment.viewModel.refreshingState.collectLatest { refreshing ->
            RefreshingStateCollector(fragment).collect(refreshing)
        }
    }
}
