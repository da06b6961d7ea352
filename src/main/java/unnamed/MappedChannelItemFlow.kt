/*
 * Wraps a paging flow so that each PagingData it emits passes through the view model's distinctBy,
 * keyed on item id, before reaching the collector. Nothing is emitted until the upstream flow
 * emits.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedChannelItemFlow(
    private val upstream: Flow<PagingData<ChannelItemUiModel>>,
    private val mapper: ChannelListViewModel
): Flow<PagingData<ChannelItemUiModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ChannelItemUiModel>>) {
        upstream.collect { outPagingData ->
            collector.emit(
                mapper.distinctBy(
                    outPagingData,
                    { it.id }
                )
            )
        }
    }
}
