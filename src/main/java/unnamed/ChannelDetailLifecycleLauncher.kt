/*
 * Runs the refreshing-state collection only while the fragment is at least resumed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment

class ChannelDetailLifecycleLauncher(
    private val fragment: ChannelDetailFragment
) {
    suspend fun launch() {
        // Collection is cancelled when the fragment drops below RESUMED and restarted on each
        // return, and this call suspends until destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ChannelDetailFlowCollector(fragment).collect()
        }
    }
}
