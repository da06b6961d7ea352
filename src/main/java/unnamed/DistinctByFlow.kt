/*
 * Wraps a flow of paging holders and re-emits each one after filtering its items through a
 * SeenItemFilter backed by a set of seen items. collect never reads the mapper field.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctByFlow(
    private val source: Flow<PagingHolder<ChannelItemUiModel>>,
    private val mapper: ChannelListViewModel2
) : Flow<PagingHolder<ChannelItemUiModel>> {
    override suspend fun collect(collector: FlowCollector<PagingHolder<ChannelItemUiModel>>) {
        source.collect(object : FlowCollector<PagingHolder<ChannelItemUiModel>> {
            override suspend fun emit(value: PagingHolder<ChannelItemUiModel>) {
                // A new set is made for each emission, so seen items are tracked within one paging
                // holder and not across emissions.
                val seen = LinkedHashSet<Any>()
                val filteredPaging =
                    FlowMapper.filter(value, SeenItemFilter(seen, null))
                collector.emit(filteredPaging)
            }
        })
    }

}
