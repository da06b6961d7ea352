/*
 * Reacts to a channel tap by running FollowChannelLambda on an IO coroutine in the view model's
 * scope, passing it the launched scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelClickHandler(private val viewModel: ChannelListViewModel) : (ChannelItemUiModel) -> Unit {
    override fun invoke(clickedChannel: ChannelItemUiModel) {
        if (viewModel.networkUtil.isNetworkAvailable()) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                FollowChannelLambda(viewModel, clickedChannel)(this)
            }
        } else {
            // Offline taps launch nothing and only set the OFFLINE error type.
            viewModel.updateListState(isError = false, errorType = ErrorType.OFFLINE)
        }
    }
}
