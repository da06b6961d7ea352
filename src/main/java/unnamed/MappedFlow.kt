/*
 * Acts as a cold flow: every collect starts a fresh collection of source and forwards each mapped
 * page to the collector.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val source: Flow<PagingData<ChannelItemUiModel>>,
    private val mapper: ChannelListViewModel
) : Flow<PagingData<ChannelItemUiModel>> {

    override suspend fun collect(
        collector: FlowCollector<PagingData<ChannelItemUiModel>>
    ) {
        // Each upstream value goes through distinctBy with ChannelItemDistinctIdSelector before the
        // collector receives it.
        source.collect { value ->
            val mapped = mapper.distinctBy(value, ChannelItemDistinctIdSelector)
            // emit suspends until the collector is ready, so source pauses meanwhile and order is
            // kept.
            collector.emit(mapped)
        }
    }
}
