/*
 * While the fragment is at least resumed, observes follow results; leaving resumed cancels
 * observation and returning restarts it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment

class ChannelFollowCollector(private val fragment: ChannelDetailFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ChannelStateObserver(fragment).observe()
        }
    }
}
