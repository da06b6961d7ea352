/*
 * Handles one pull-to-refresh request. When online, it inverts the flag matching the current list
 * type and passes that list's refresh state and the inverted value to setPullToRefresh. When
 * offline, it raises the error flag instead. In both cases it then waits 500 ms and clears
 * showLoadingMoreMessage.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedFilterToggle(
    context: Context,
    viewModel: ChannelListViewModel,
    showLoadingMoreMessage: MutableState<Boolean>,
    showErrorMessage: MutableState<Boolean>
) {
    // Does nothing unless a refresh is pending.
    if (showLoadingMoreMessage.value) {
        if (isNetworkAvailable(context)) {
            // Flip the refresh flag of the current list so it reloads
            val currentFlag = when (viewModel.listTypeFlow.value) {
                ChannelFilterType.ALL -> viewModel.isLoadingMoreFlow

                ChannelFilterType.FOLLOWED -> viewModel.isRefreshingFlow

                ChannelFilterType.UNFOLLOWED -> viewModel.hasErrorFlow

                ChannelFilterType.CUSTOM_CAROUSELS -> viewModel.isEmptyFlow
            }
            // For example, FOLLOWED with isRefreshingFlow false sends true.
            val toggled = !currentFlag.value

            val refreshState = when (viewModel.listTypeFlow.value) {
                ChannelFilterType.ALL -> viewModel.isLoadingMore

                ChannelFilterType.FOLLOWED -> viewModel.isRefreshing

                ChannelFilterType.UNFOLLOWED -> viewModel.hasError

                ChannelFilterType.CUSTOM_CAROUSELS -> viewModel.isEmptyToggle
            }
            viewModel.setPullToRefresh(refreshState, toggled)
        } else {
            showErrorMessage.value = true
        }
        delay(500)
        showLoadingMoreMessage.value = false
    }
}
