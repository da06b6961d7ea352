/*
 * Emits the channel list's paging data into the collector: an empty page when the page size is
 * zero, otherwise the repository's channel flow for the current page config and sort, wrapped in
 * DistinctChannelItemsFlow.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<PagingData<ChannelItemUiModel>>.emitChannelList(viewModel: ChannelListViewModel, channelFilter: String) {
    // A zero page size short-circuits here, so the repository is never queried.
    val pagingFlow = if (viewModel.pageConfigFlow.value.pageSize == 0) {
        flowOf(PagingData.empty())
    } else {
        val sortDirection = viewModel.getSortDirection()
        val sortField = viewModel.getSortField()
        val channelFlow = viewModel.channelRepository.fetchLxpChannelList(
            viewModel.pageConfigFlow.value, sortDirection, sortField, null, null, null)
        (DistinctChannelItemsFlow(channelFlow, viewModel))
    }
    emitAll(pagingFlow)

}
