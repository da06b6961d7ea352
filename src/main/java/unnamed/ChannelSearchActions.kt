package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.list.LXPChannelSearchFragment

/**
 * Back action of the channel search (kind 0): returns to the channel list.
 */
class ChannelSearchBackAction(private val fragment: LXPChannelSearchFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            fragment.findNavController().popBackStack()
        }
    }
}

/**
 * Channel tap on a search result (kind 1): opens the channel's detail with the list graph and the
 * search screen as its origin; offline, only the offline toast is shown.
 */
class ChannelSearchFollowAction(private val fragment: LXPChannelSearchFragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(channelId: Int) {
        if (kind != 1) return
        if (fragment.preferences.isConnected()) {
            fragment.findNavController().navigate(
                R.id.graph_channel_detail,
                bundleOf(
                    "channelId" to channelId,
                    "sourceGraphId" to R.id.navLxpChannelList,
                    "navigationSource" to AmplitudeEventTracker.ScreenName.SCREEN_SEARCH.value
                )
            )
        } else {
            fragment.requireContext().showToast(R.string.you_re_currently_offline)
        }
    }
}

/**
 * The composition strategy of the search screen's ComposeView (kind 0): disposed with the
 * fragment's view lifecycle.
 */
class ChannelSearchLazyValueSupplier(private val fragment: LXPChannelSearchFragment, private val kind: Int) :
    () -> ViewCompositionStrategy {
    override fun invoke(): ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}

/**
 * Sets the composition strategy, then the content.
 */
fun ComposeView.setContent(strategy: ViewCompositionStrategy, content: @Composable () -> Unit) {
    setViewCompositionStrategy(strategy)
    setContent(content)
}

/**
 * A channel picked elsewhere (shared selection of the list graph) is followed, then the selection
 * is cleared, as on the list screen.
 */
@Composable
fun searchChannelEffects(sharedViewModel: SharedViewModel, channelViewModel: ChannelListViewModel) {
    val selected by sharedViewModel.selectedChannel.collectAsState(initial = null)
    LaunchedEffect(selected) { ChannelSelectionEffect(selected, channelViewModel, sharedViewModel) }
}
