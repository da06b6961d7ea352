package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.FlowCollector

/** The all-channels list's transform of a tag filter: pages the channels for it (FilteredEmissionCollector). */
class ChannelListFlowLambda(
    private val viewModel: ChannelListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (FlowCollector<PagingData<ChannelItemUiModel>>, String) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<ChannelItemUiModel>>, tag: String) {
        collector.emitChannelList(viewModel, tag)
    }
}
