/*
 * Hands each follow result from the fragment's view model to a new FollowResultHandler while the
 * flow is collected.
 */
package unnamed

import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlinx.coroutines.flow.collectLatest

class ChannelStateObserver(private val fragment: ChannelDetailFragment) {
    suspend fun observe() {
        fragment.viewModel.channelFollowFlow.collectLatest { result -> FollowResultHandler(fragment).handle(result) }
    }
}
