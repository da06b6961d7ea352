/*
 * Feeds each channel detail emission to a new analytics reporter; collectLatest cancels an
 * unfinished report when a newer value arrives.
 */
package unnamed

import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlinx.coroutines.flow.collectLatest

class ChannelStateCollector(
    private val fragment: ChannelDetailFragment
) {
    suspend fun collect() {
        fragment.viewModel.channelDetailFlow.collectLatest { value ->
            ChannelAnalyticsReporter(fragment).onCollected(value)
        }
    }
}
