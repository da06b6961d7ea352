package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The channel detail's view model (kind 0), scoped to the channelDetail graph, so the search in the
 * channel shares it.
 */
class ChannelViewModelInitializer(private val fragment: ChannelDetailFragment, private val kind: Int) : () -> ChannelDetailViewModel {
    override fun invoke(): ChannelDetailViewModel =
        ViewModelProvider(fragment.findNavController().getBackStackEntry(R.id.channelDetail), fragment.viewModelFactory)[ChannelDetailViewModel::class.java]
}

/**
 * The composition strategy of the channel detail's ComposeView (kind 0): disposed with the view's lifecycle.
 */
class ContentThemeInitializer(private val fragment: ChannelDetailFragment, private val kind: Int) : () -> ViewCompositionStrategy {
    override fun invoke(): ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}

fun ComposeView.setThemedContent(strategy: ViewCompositionStrategy, content: @Composable () -> Unit) = setContent(strategy, content)

/**
 * The pull-to-refresh starts only while the channel content is scrolled to its top.
 */
class ScrollChildCallback(private val fragment: ChannelDetailFragment) : SwipeRefreshLayout.OnChildScrollUpCallback {
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean = fragment.viewModel.scrollProgress.value < 0f
}

suspend fun collectFollowState(fragment: ChannelDetailFragment) = ChannelFollowCollector(fragment).collect()

suspend fun collectDetailState(fragment: ChannelDetailFragment) = collectChannelDetailState(fragment)

suspend fun collectDetailEvents(fragment: ChannelDetailFragment) = ChannelDetailLaunchBlock(fragment)()

suspend fun collectOnResumed(fragment: ChannelDetailFragment) = ChannelDetailResumedCollector(fragment).collect()

suspend fun runDetailLifecycleBlock(fragment: ChannelDetailFragment) = ChannelDetailLifecycleLauncher(fragment).launch()

/**
 * Loads the channel of the fragment's arguments (its id, else its slug) once per view model.
 */
fun runDetailLaunchBlock(fragment: ChannelDetailFragment) {
    val viewModel = fragment.viewModel
    if (viewModel.searchQuery != null) return
    viewModel.searchQuery = if (fragment.args.channelId != -1) fragment.args.channelId.toString() else fragment.args.channelSlug
    viewModel.viewModelScope.launch(Dispatchers.IO) { LoadChannelCoroutine(false, viewModel)(this) }
}

/**
 * Follows a channel: loading, then the follow outcome (first = a change to report, second = following)
 * and the follower count one up.
 */
suspend fun followChannelCoroutine(viewModel: ChannelDetailViewModel, channelId: Int, callback: ChannelUpdateListener) {
    viewModel.channelFollowState.value = Resource.loading(null)
    val result = viewModel.channelListRepository.followChannel(channelId)
    when (result.status) {
        ResultStatus.SUCCESS -> {
            viewModel.channelFollowState.value = Resource.success(Pair(true, true))
            viewModel.updateFollowersCount(1, true, callback)
        }
        ResultStatus.ERROR -> viewModel.channelFollowState.value = Resource.error(result.status.name, Pair(false, true))
        else -> {}
    }
}

/**
 * Pull-to-refresh of the channel detail: reloads the channel when online; offline, says so and stops
 * the spinner (ChannelFilterCallback.onRefresh, whose class also holds goal and check-in callbacks).
 */
class ChannelDetailRefreshCallback(private val fragment: ChannelDetailFragment) : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (!fragment.requireContext().isNetworkAvailable()) {
            fragment.requireContext().showToast(R.string.you_re_currently_offline)
            fragment.binding.swipeRefreshLayout.isRefreshing = false
        } else {
            fragment.viewModel.reloadChannel(false)
        }
    }
}
