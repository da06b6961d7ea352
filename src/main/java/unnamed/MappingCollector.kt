package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.FlowCollector

// Passes each page through the view model before forwarding it to the outer collector.
class MappingCollector(private val collector: FlowCollector<PageData<ChannelItemUiModel>>, private val viewModel: ChannelListViewModel) : FlowCollector<PageData<ChannelItemUiModel>> {
    /**
     * This suspends until the outer collector has handled the page returned by
     * viewModel.distinctBy. The original page is never forwarded.
     */
    override suspend fun emit(value: PageData<ChannelItemUiModel>) {
        collector.emit(
            viewModel.distinctBy(
                value,
                ChannelItemIdExtractor
            )
        )
    }
}
