package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each page of [source] after passing it through [viewModel] with [ChannelItemIdExtractor].
 */
class MappedChannelFlow(
    private val source: Flow<PagingData<ChannelItemUiModel>>,
    private val viewModel: ChannelListViewModel
) : Flow<PagingData<ChannelItemUiModel>> {

    /**
     * Nothing runs until collect, and each collection collects source again with a new
     * MappingCollector.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ChannelItemUiModel>>) {
        source.collect(MappingCollector(collector, viewModel))
    }
}
