/*
 * Renders one paged channel row in a lazy list by building the click, activity and share handlers
 * for its item and passing them, with the connectivity LiveData, to ChannelRowCard.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class ChannelItemsRenderer(
    private val items: LazyPagingItems<ChannelItemUiModel>,
    private val cardState: CarousalsViewAllViewModel,
    private val context: Context,
    private val callbacks: ChannelCallbacks,
    private val handlers: DiscoverViewModel,
    private val key: String,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null item, such as a paging placeholder that has not loaded yet, renders nothing.
        val channel = items[index] ?: return
        // The LiveData itself is passed on, not its current value.
        val connectivity = cardState.networkConnectivityLiveData

        // The remember keys rebuild each handler only when one of its inputs changes, not on every
        // recomposition.
        val onClick = remember(context, channel, callbacks) {
            ChannelItemClickHandler(context, channel, callbacks)
        }

        val onActivityClick = remember(context, cardState, channel, handlers, key) {
            ChannelItemClickHandler2(context, cardState, channel, handlers, key)
        }

        val onShareClick = remember(context, cardState, channel, handlers, key) {
            CardShareAction(context, cardState, channel, handlers, key)

        }

        ChannelRowCard(
            channel = channel,
            connectivity = connectivity,
            onClick = onClick,
            onActivityClick = onActivityClick,
            onShareClick = onShareClick,
        )
    }
}
