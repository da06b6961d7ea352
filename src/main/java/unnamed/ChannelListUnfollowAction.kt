package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.list.LXPChannelListFragment

/**
 * Search action of the channel list's top bar: opens the channel search, which shares the list's
 * view models through the navLxpChannelList entry.
 */
class ChannelListUnfollowAction(private val fragment: LXPChannelListFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.lxpChannelSearchFragment)
    }
}
