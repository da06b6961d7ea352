/*
 * Stores each emitted PagingData in the view model's customCarouselChannels, with an unchecked
 * cast that assumes the items are ChannelItemUiModel.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

import kotlinx.coroutines.flow.FlowCollector

class CustomCarouselChannelsCollector(
    private val viewModel: ChannelListViewModel
) : FlowCollector<PagingData<*>> {

    override suspend fun emit(value: PagingData<*>) {
        @Suppress("UNCHECKED_CAST")
        viewModel.customCarouselChannels.value = value as PagingData<ChannelItemUiModel>
    }
}
