/*
 * Follows a copy of any non-null selected channel through the list view model, then clears the
 * shared selection.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

fun ChannelSelectionEffect(
    channel: ChannelItemUiModel?,
    viewModel: ChannelListViewModel,
    sharedViewModel: SharedViewModel
) {
    channel?.let {
        val channelItemUiModel = channel.copy()
        viewModel.followChannel(channelItemUiModel)
        sharedViewModel.setSelectedChannel(null)
    }
}
