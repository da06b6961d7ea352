package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun FlowCollector<PagingHolder<ChannelItemUiModel>>.emitChannelList(
    query: String,
    channelListViewModel: ChannelListViewModel
) {
    // A page size of 0 emits one empty list without calling the repository.
    val flowOf = if (channelListViewModel.pageConfigFlow.value.pageSize == 0) {
        val result: ChannelListResult = ChannelList(emptyList())
        flowOf(PagingHolder(flowOf(result), PagingHolder.noOpUiReceiver, PagingHolder.noOpHintReceiver, CachedEventFactory))
    } else {
        var channelList =
            channelListViewModel.channelRepository.fetchLxpChannelList(
                pageConfig = channelListViewModel.pageConfigFlow.value,
                channelType = channelListViewModel.getSortDirection(),
                sortField = channelListViewModel.getSortField(),
                isSubscribed = false,
                null,
                null
            )

        // The repository flow is passed through holder with the view model before emitting.
        channelList = channelList.holder(channelListViewModel)
        channelList
    }

    // Forwards every value of the chosen flow and returns only after it completes.
    emitAll(flowOf)
}
