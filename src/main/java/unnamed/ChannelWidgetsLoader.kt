/*
 * Marks the view model's channel widget state as loading while keeping a copy of its current data,
 * then replaces that state with the repository's result for one page.
 */
package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelWidgetApiModel

class ChannelWidgetsLoader(
    private val viewModel: ChannelDetailViewModel,
    private val pageIndex: Int,
) {
    suspend operator fun invoke() {

        viewModel.channelWidgetState.value =
            Resource.loading(viewModel.channelWidgetState.value.data?.copy())

        viewModel.channelWidgetState.value =
            viewModel.repository.fetchChannelWidgets(pageIndex)

    }
}
