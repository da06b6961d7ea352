/*
 * Fills a lazy list with one item per entry the paging state holds, then reacts to its load
 * states. The expanded flag is cleared whenever refresh is not loading. While an append is
 * loading, a trailing text item showing title is added after the items.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import androidx.paging.LoadState

internal class LazyListContentBuilder2(
    private val state: LazyListState,
    private val context: Context,
    private val callbacks: ChannelCallbacks,
    private val expanded: MutableState<Boolean>,
    private val title: String
) : Function1<ContentHost, Unit> {

    override fun invoke(lazyColumn: ContentHost) {
        val itemCount = state.itemCount()
        val listItemContent = LazyListItemContent(state, context, callbacks)
        ContentHost.bindContentWithDefaults(
            lazyColumn,
            itemCount,
            null,
            ComposableLambda(true, -1487386390, listItemContent),
            6
        )

        if (state.loadStates().refresh != LoadState.Loading) {
            expanded.value = false
        }

        if (state.loadStates().append == LoadState.Loading) {
            lazyColumn.bindContent(ComposableLambda(true, -60912063, ComposeTextItem(title)))
        }
    }
}
