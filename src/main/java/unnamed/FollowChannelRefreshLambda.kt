/*
 * After a successful follow, starts a follower-count update in the view model scope and then marks
 * the list state as followed.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FollowChannelRefreshLambda(
    val viewModel: ChannelListViewModel2,
    val channelId: Int,
    val channelItem: ChannelItemUiModel
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel._channelItemsFlow
        val oldValue = flow.value
        val vmScope = ViewModelScopeProvider.getVmScope(viewModel)
        // launch does not wait, so the list state below may change before the updater runs; the
        // updater gets the item list read just above.
        vmScope.launch(block = FollowerCountUpdater(oldValue, flow, true, channelId))
        
        // Update loading state to false with follow status
        val followStatus = FollowStatus.FOLLOW
        ChannelListViewModel2.updateListState(
            viewModel, true, false, channelItem.label, followStatus, 5
        )
    }
}
