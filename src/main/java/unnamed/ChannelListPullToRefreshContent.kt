/*
 * Renders the channel list inside a pull-to-refresh box. It shows an empty-state message when
 * loading is flagged and there are no items; otherwise it shows a paged LazyColumn whose item
 * content comes from LazyColumnContentBuilder. A second LazyColumn with load-more content is
 * layered into the same BoxScope while showLoadMore is set and no refresh is running. The loading
 * and refresh flags are read from MutableState, so a change to either one recomposes Content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the channel list's pull-to-refresh box: an empty state or the channel list.
 */
class ChannelListPullToRefreshContent(
    @JvmField val navigator: ChannelListViewModel,
    @JvmField val listState: LazyListState,
    @JvmField val channels: LazyPagingItems<ChannelItemUiModel>,
    @JvmField val isLoading: MutableState<Boolean>,
    @JvmField val isRefreshing: MutableState<Boolean>,
    @JvmField val onChannelClick: (Int) -> Unit,
    @JvmField val scope: CoroutineScope,
    @JvmField val showLoadMore: Boolean
) {

    @Composable
    fun BoxScope.Content() {
        // The empty state needs both conditions, so once any paged item exists the list shows even
        // while loading is true.
        if (isLoading.value && channels.itemCount == 0) {
            OfflineEmptyStateComposables.OfflineContent(
                title = stringResource(R.string.no_channels_available),
                description = stringResource(R.string.there_are_no_channels_available_to_display_right_now),
                image = painterResource(R.drawable.ic_empty_state_checkins_list)
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.gray_background), shape = RectangleShape),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(channels, navigator, onChannelClick, showLoadMore, scope, listState) {
                    // The builder is rebuilt only when one of the remember keys changes. isLoading
                    // and isRefreshing are passed as the same state holders, so their new values
                    // reach the builder without a rebuild.
                    LazyColumnContentBuilder(
                        navigator,
                        listState,
                        channels,
                        isLoading,
                        isRefreshing,
                        onChannelClick,
                        scope,
                        showLoadMore
                    )
                }
            )
            // The load-more list is left out while refreshing is true, even when showLoadMore is
            // set.
            if (showLoadMore && !isRefreshing.value) {
                // This list takes only full width, not full height, and has no list state. Its
                // content object is remembered without keys, so it is created once for as long as
                // this branch stays in composition.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(colorResource(R.color.gray_background), shape = RectangleShape),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = remember { LoadMoreListContent() }
                )
            }
        }
    }
}
