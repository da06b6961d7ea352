/*
 * Supplies the body of a lazy column as a function on LazyListScope. It emits one row per paged
 * item, keyed by the item's key, and can optionally scroll back to the top. It also sets the empty
 * and refreshing flags from the refresh load state and adds a loading row at the end while another
 * page is appended.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.launch

class LazyColumnContentBuilder(
    val itemsProvider: ChannelListViewModel,
    val scrollEventHandler: LazyListState,
    val pagingItems: LazyPagingItems<ChannelItemUiModel>,
    val emptyState: MutableState<Boolean>,
    val refreshingState: MutableState<Boolean>,
    val onItemsRendered: (Int) -> Unit,
    val scope: kotlinx.coroutines.CoroutineScope,
    val launchEffectsOnStart: Boolean
) : (LazyListScope) -> Unit {

    /**
     * Each call repeats every step, including the scroll launch when enabled.
     */
    override fun invoke(lazyColumn: LazyListScope) {

        // 1) Paged items
        lazyColumn.items(
            pagingItems.itemCount,
            pagingItems.itemKey { it.key }
        ) { index -> ChannelItemsContent(pagingItems, itemsProvider, onItemsRendered)(this, index) }

        // 2) Optional effect launched in the given scope
        if (launchEffectsOnStart) {
            scope.launch {
                // scrollToItem suspends, so it runs in the given scope rather than inline.
                scrollEventHandler.scrollToItem(0)
            }
        }

        // 3) Loading/empty state flags
        when (pagingItems.loadState.refresh) {
            is LoadState.Loading -> {
                // While refreshing, empty is cleared and refreshingState is left as it was.
                emptyState.value = false
            }

            is LoadState.Error -> {
                refreshingState.value = false
                // An error with zero items sets empty to true; with items already loaded it stays
                // false.
                emptyState.value = pagingItems.itemCount == 0
            }

            else -> {
                refreshingState.value = false
                emptyState.value = pagingItems.itemCount == 0
            }
        }

        // 4) Bottom pagination indicator
        if (pagingItems.loadState.append is LoadState.Loading) {
            // Added after the paged rows, so it sits below the last item.
            lazyColumn.item { LoadingIndicator() }
        }
    }
}
