/*
 * Adds a paged channel list to a lazy column and flags whether a text-driven load is in progress.
 * Each row uses a key from the list state and content that receives the view model and click
 * callback.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.paging.LoadState

class LazyListBuilder2(
    private val items: ChannelListViewModel,
    private val state: LazyListState,
    private val hasText: MutableState3<Boolean>,
    private val text: String,
    private val onClick: Function1<Any?, Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val listState = state
        val count = listState.itemCount()
        val itemKey = ChannelListItemKey(listState)
        val itemContent = ChannelItemContent2(listState, items, onClick)
        lazyColumn.items(count, itemKey, content = ComposableLambda(true, -1588175715, itemContent))
        val refreshState = listState.loadStates().refreshState
        // The flag becomes true only while the refresh is loading and the query has more than one
        // character. For example, "ab" during a refresh gives true, while "a" or an errored
        // refresh gives false.
        val hasTextValue = if (refreshState is LoadState.Loading) {
            val query = text
            if (query.length > 1) {
                true
            } else {
                false
            }
        } else if (refreshState is LoadState.Error) {
            false
        } else {
            false
        }
        hasText.value = hasTextValue
        // A trailing item is added only while appending pages and only for queries longer than one
        // character.
        if (listState.loadStates().appendState is LoadState.Loading) {
            val query = text
            if (query.length > 1) {
                lazyColumn.item(ComposableItemHolder.itemContent)
            }
        }
    }
}
