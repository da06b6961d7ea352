package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.FlowCollector

// Passes each page through the view model before forwarding it to the outer collector.
class MappingCollector(private val collector: FlowCollector<PagingData<ChannelItemUiModel>>, private val viewModel: ChannelListViewModel) : FlowCollector<PagingData<ChannelItemUiModel>> {
    /**
     * This suspends until the outer collector has handled the page returned by
     * viewModel.distinctBy. The original page is never forwarded.
     */
    override suspend fun emit(value: PagingData<ChannelItemUiModel>) {
        collector.emit(
            viewModel.distinctBy(
                value,
                ChannelItemIdExtractor
            )
        )
    }
}
