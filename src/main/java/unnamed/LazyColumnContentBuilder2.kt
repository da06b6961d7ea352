/*
 * Builds the content of a paged lazy list: one item per loaded entry, then a loading footer. It
 * also clears an outside loading flag once the first load is done, so this runs on each content
 * rebuild.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class LazyColumnContentBuilder2(
    private val viewState: LazyPagingItems<*>,
    private val handler: CarousalsViewAllViewModel,
    private val context: Context,
    private val repository: ChannelCallbacks,
    private val formatter: DiscoverViewModel,
    private val label: String,
    private val loadingFlag: MutableState<Boolean>,
    private val footerText: String
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Each row is keyed through ItemKeyFunction and drawn by ChannelItemsRenderer with its
        // index, which reads the matching paged entry.
        scope.items(
            viewState.itemCount,
            ItemKeyFunction(viewState, 0)
        ) { idx ->
            ChannelItemsRenderer(
                viewState,
                handler,
                context,
                repository,
                formatter,
                label,
                idx
            )
        }

        // Any refresh state other than Loading clears the flag, so both a finished load and a
        // failed one hide the initial loading indicator.
        if (viewState.loadState.refresh != LoadState.Loading) {
            loadingFlag.value = false
        }
        // The footer item is added after all entries, so it only ever shows at the end of the list
        // and only while a further page is loading.
        if (viewState.loadState.append == LoadState.Loading) {
            scope.item {
                FooterContent(footerText)
            }
        }
    }
}
