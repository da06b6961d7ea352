/*
 * Supplies the paged channel list to a collector. When the page size is zero it emits an empty
 * PagingData and never calls the repository; otherwise it forwards the repository's list, wrapped
 * in DistinctChannelItemsFlow, through emitAll.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ChannelListFetchFlow(
    val repository: ChannelListViewModel
) : suspend (FlowCollector<PagingData<ChannelItemUiModel>>, String) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<ChannelItemUiModel>>, filterKey: String) {
        // Check if we should use empty list or paginated list
        if (repository.pageConfigFlow.value.pageSize == 0) {
            // Empty list flow - no need to call repository
            collector.emitAll(flowOf(PagingData.empty()))
        } else {
            val sessionId = repository.getSortDirection()
            val userId = repository.getSortField()
            // unfollowedCount sets at most one of the two flags: 1 makes sortOrder true, 2 makes
            // sortField true, and any other value leaves both null.
            val sortOrder = if (repository.unfollowedCount.value == 1) true else null
            val sortField = if (repository.unfollowedCount.value == 2) true else null
            
            // Fetch channel list from repository
            val flow = repository.channelRepository.fetchLxpChannelList(
                repository.pageConfigFlow.value,
                sessionId,
                userId,
                true,
                sortOrder,
                sortField
            )
            // emitAll suspends until the wrapped flow completes, so the collector receives its
            // pages in order.
            val mappedFlow = DistinctChannelItemsFlow(flow, repository)
        
            // Emit the mapped results
            collector.emitAll(mappedFlow)
        }
    }
}
