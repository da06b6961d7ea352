/*
 * Follows one channel and moves the list state to loading, then to success or error; on success
 * the refresh work runs on the Main dispatcher through FollowChannelRefreshLambda.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowChannelLambda(
    val viewModel: ChannelListViewModel2,
    val channelItem: ChannelItemUiModel
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // Set loading state
        ChannelListViewModel2.updateListState(viewModel, false, true, null, null, 247)
        
        // A missing id falls back to 0, and that 0 is still passed to followChannel.
        val channelId = channelItem.id ?: 0
        
        val result = viewModel.channelRepository.followChannel(channelId)
        
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // Switch to Main dispatcher for UI updates
                withContext(Dispatchers.Main, FollowChannelRefreshLambda(viewModel, channelId, channelItem))
            }
            // On error the loading flag is cleared, the channel's label becomes the error
            // description and the status passed in is FOLLOW.
            ResultStatus.ERROR -> {
                val errorDescription = channelItem.label
                ChannelListViewModel2.updateListState(
                    viewModel, false, false, errorDescription, FollowStatus.FOLLOW, 133
                )
            }
            ResultStatus.LOADING -> {
                ChannelListViewModel2.updateListState(viewModel, false, true, null, null, 247)
            }
        }
    }
}
