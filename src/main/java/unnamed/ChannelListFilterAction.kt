package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.list.LXPChannelListFragment

/**
 * Channel tap on the channel list (kind 3): opens the channel's detail with the list graph and screen
 * as its origin; offline, only the offline toast is shown.
 */
class ChannelListFilterAction(private val fragment: LXPChannelListFragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(channelId: Int) {
        if (kind != 3) return
        if (fragment.preferences.isConnected()) {
            fragment.findNavController().navigate(
                R.id.graph_channel_detail,
                bundleOf(
                    "channelId" to channelId,
                    "sourceGraphId" to R.id.navLxpChannelList,
                    "navigationSource" to AmplitudeEventTracker.ScreenName.SCREEN_CHANNEL_LIST.value
                )
            )
        } else {
            fragment.requireContext().showToast(R.string.you_re_currently_offline)
        }
    }
}
