package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Unfollows the shown channel (ChannelDetailActionHandler's UNFOLLOW, run when online) in the view model's scope.
 */
class UnfollowChannelAction(private val fragment: ChannelDetailFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val channelId = viewModel.uiState.value.channelId ?: -1
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            unfollowChannelCoroutine(viewModel, channelId, ChannelUpdateListener { })
        }
    }
}
