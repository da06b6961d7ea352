/*
 * Emits the paged channel list into the calling flow collector. It uses the view model's current
 * page config and sort settings, and wraps the repository result so items pass through
 * DistinctChannelItemsFlow.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun FlowCollector<PagingData<ChannelItemUiModel>>.emitChannelList(
    query: String,
    channelListViewModel: ChannelListViewModel
) {
    // A page size of zero emits one empty PagingData and never calls the repository.
    val flowOf = if (channelListViewModel.pageConfigFlow.value.pageSize == 0) {
        flowOf(PagingData.empty())
    } else {
        // The page config is read once here, so later config changes do not affect this stream.
        var channelList =
            channelListViewModel.channelRepository.fetchLxpChannelList(
                channelListViewModel.pageConfigFlow.value,
                channelListViewModel.getSortDirection(),
                channelListViewModel.getSortField(),
                false,
                null,
                null
            )

        // The raw repository flow is wrapped before it is emitted.
        channelList = DistinctChannelItemsFlow(channelList, channelListViewModel)
        channelList
    }

    emitAll(flowOf)
}
