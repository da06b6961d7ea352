/*
 * While the fragment's view lifecycle is at least resumed, collects the view model's message flow
 * and shows each non-null message as a toast, restarting collection on every resume.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment

class ChannelDetailLaunchBlock(private val fragment: ChannelDetailFragment) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel.messageFlow.collect { message ->
                message?.let {
                    showToast(0, fragment, it)
                }
            }
        }
    }
}
