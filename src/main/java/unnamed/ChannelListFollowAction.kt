package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.lxp.channel.list.LXPChannelListFragment

/**
 * Back action of the channel list's top bar (kind 0): leaves the list.
 */
class ChannelListFollowAction(private val fragment: LXPChannelListFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            fragment.findNavController().popBackStack()
        }
    }
}
