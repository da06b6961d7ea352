/*
 * Collects channel state only while the fragment's view is resumed, cancelling on pause and
 * restarting with a fresh ChannelStateCollector on resume.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment

class ChannelDetailResumedCollector(
    private val fragment: ChannelDetailFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ChannelStateCollector(fragment).collect()
        }
    }
}
