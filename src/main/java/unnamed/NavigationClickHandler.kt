/*
 * One callback whose behaviour is chosen by type. Type 0 treats the value as a channel id and
 * either opens the channel detail graph from LXPChannelSearchFragment or shows an offline toast.
 * Any other type treats the value as a Boolean and, when it is true, syncs playback through
 * LxpVideoFullScreenFragment's view model. Both the value and the fragment must match the type, or
 * a cast throws.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment as NavigationUtils
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.list.LXPChannelSearchFragment
import com.zalnovik.learning.lxp.videoPlayer.fragment.LxpVideoFullScreenFragment

class NavigationClickHandler(
    private val fragment: Fragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val channelId = value as Int
                val resultFragment = fragment as LXPChannelSearchFragment
                // Navigation happens only when preferences report online.
                if (resultFragment.preferences.isOnline()) {
                    // The arguments carry the channel id, the channel list graph as the source
                    // graph, and the channel list screen name, with no nav options.
                    NavigationUtils.findNavController(resultFragment).navigate(
                        R.id.graph_channel_detail,
                        BundleBuilder.createBundle(
                            "channelId" to channelId,
                            "sourceGraphId" to R.id.navLxpChannelList,
                            "navigationSource" to AmplitudeEventTracker.ScreenName.SCREEN_CHANNEL_LIST.value
                        ),
                        null
                    )
                } else {
                    with(FragmentUtils) { resultFragment.showToastRes(R.string.you_re_currently_offline) }
                }
            }
            else -> {
                val shouldSync = value as Boolean
                if (shouldSync) {
                    // The fragment is cast only when shouldSync is true, so false never touches
                    // the fragment.
                    val resultFragment = fragment as LxpVideoFullScreenFragment
                    resultFragment.viewModel.syncPlayback()
                }
            }
        }
    }
}
