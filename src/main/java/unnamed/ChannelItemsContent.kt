package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class ChannelItemsContent(
    private val items: LazyPagingItems<ChannelItemUiModel>,
    private val composeState: ChannelListViewModel,
    private val onSelect: (Int) -> Unit,
) {

    /**
     * An index with no item renders nothing. A tap opens the channel; the card's follow button
     * follows or unfollows it through the view model.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, itemIndex: Int) {
        items[itemIndex]?.let { item ->
            val state = composeState
            val networkConnectivity = state.networkConnectivityLiveData
            // Remembered per onSelect / state instance, so the row keeps the same callbacks.
            val onClick = remember(onSelect) { { channel: ChannelItemUiModel -> onSelect(channel.id ?: 0) } }
            val onLikeClicked = remember(state) { { channel: ChannelItemUiModel -> state.followChannel(channel) } }
            val onSaveClicked = remember(state) { { channel: ChannelItemUiModel -> state.unfollowChannel(channel) } }
            ChannelRowCard(item, networkConnectivity, onClick, onLikeClicked, onSaveClicked)
        }
    }
}
