/*
 * Unfollows a channel and reports progress through updateListState: loading first, then a result
 * tied to the channel's label. On success, a coroutine on the main dispatcher updates follower
 * counts in the current channel items.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ChannelListViewModel2.unfollowChannel(channelItemUiModel: ChannelItemUiModel) {
    updateListState(loadCompleted = false, isLoading = true)
    // A missing id becomes 0, and 0 is still sent to the repository.
    val id = channelItemUiModel.id ?: 0
    val unfollowChannelResponse = channelRepository.unfollowChannel(id)

    when (unfollowChannelResponse.status) {
        ResultStatus.SUCCESS -> {
            // The current list is read and the count update is launched on the main dispatcher.
            // The launched update runs separately, so updateListState below may run before it
            // finishes.
            withContext(Dispatchers.Main) {
                val channelItemUiModels = channelItemsFlow.value
                viewModelScope.launch(block = followerCountUpdator(channelItemUiModels, channelItemsFlow, false, id))

                updateListState(
                    loadCompleted = true,
                    followStatus = FollowStatus.UNFOLLOW,
                    text = channelItemUiModel.label
                )
            }
        }

        ResultStatus.ERROR -> {
            updateListState(
                loadCompleted = false,
                followStatus = FollowStatus.UNFOLLOW,
                text = channelItemUiModel.label
            )
        }

        // A LOADING result keeps the list in its loading state.
        ResultStatus.LOADING -> updateListState(loadCompleted = false, isLoading = true)
    }
}
