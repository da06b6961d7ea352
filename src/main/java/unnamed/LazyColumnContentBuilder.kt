package unnamed

import kotlinx.coroutines.launch

class LazyColumnContentBuilder(
    val itemsProvider: ChannelListViewModel,
    val scrollEventHandler: ListStateHolder,
    val pagingItems: PagingItems,
    val emptyState: androidx.compose.runtime.MutableState<Boolean>,
    val refreshingState: androidx.compose.runtime.MutableState<Boolean>,
    val onItemsRendered: (Boolean) -> Unit,
    val scope: kotlinx.coroutines.CoroutineScope,
    val launchEffectsOnStart: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {

        // 1) Paged items
        lazyColumn.bindContent(
            pagingItems.itemCount(),
            EventDetailLambda(pagingItems, 0),
            ComposableLambda(
                true,
                -1558220633,
                ChannelItemsContent(pagingItems, itemsProvider, onItemsRendered)
            )
        )

        // 2) Optional effect launched in the given scope
        if (launchEffectsOnStart) {
            // A new coroutine is launched on every invoke, so each rebuild of the list content
            // starts another RefreshLoop.
            scope.launch {
                RefreshLoop(scrollEventHandler)()
            }
        }

        // 3) Loading/empty state flags
        when (pagingItems.loadState().refresh) {
            is LoadStatus.Loading -> {
                // During a refresh the empty flag is cleared, but refreshingState is left
                // unchanged.
                emptyState.value = false
            }

            is LoadStatus.Error -> {
                refreshingState.value = false
                // After an error the list counts as empty only when no items are loaded, so
                // itemCount 0 gives true.
                emptyState.value = pagingItems.itemCount() == 0
            }

            else -> {
                refreshingState.value = false
                emptyState.value = pagingItems.itemCount() == 0
            }
        }

        // 4) Bottom pagination indicator
        if (pagingItems.loadState().append is LoadStatus.Loading) {
            lazyColumn.bindItem(NavComposables.listItemContent)
        }
    }
}
