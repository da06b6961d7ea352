package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Re-emits the feed pager for the given params; an empty pager stands in when there is no feed type or no pager.
fun collectFeedList(
    feedParams: FeedParams,
    viewModel: ContentViewModel
): suspend FlowCollector<PagingHolder<LXPFeedModel>>.(Boolean) -> Unit = {
    val pager = feedParams.feedType?.let { feedType ->
        viewModel.feedsRepository.getFeedListPagination(
            feedType, feedParams.pageKey,
            feedParams.filter, feedParams.sortOrder
        )
    } ?: flowOf(
        PagingHolder<LXPFeedModel>(
            state = flowOf(
                LoadResult.LoadedState(emptyList())
            ), uiUpdate = PagingHolder.noOpUiReceiver, hint = PagingHolder.noOpHintReceiver,
            eventFactory = PagingHolder.Companion.CachedEventFactory
        )
    )
    emitAll(pager)
}
