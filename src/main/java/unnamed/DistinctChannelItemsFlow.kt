/*
 * Re-emits each paging snapshot from the wrapped flow with duplicate channel items removed,
 * keeping one item per id.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctChannelItemsFlow(
    val results: Flow<PagingData<ChannelItemUiModel>>,
    val self: ChannelListViewModel
) : Flow<PagingData<ChannelItemUiModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ChannelItemUiModel>>) {
        results.collect {
            // distinctBy on PagingData is reached through with(self), so it comes from the view
            // model.
            collector.emit(with(self) { it.distinctBy { item -> item.id } })
        }
    }
}
