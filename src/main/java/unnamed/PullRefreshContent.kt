/*
 * Draws a paged channel list: a lazy column fed by a remembered content builder, and a
 * non-scrollable placeholder list while the first refresh loads and showLoading is set. When a
 * refresh fails with no items, it also shows an empty or offline state. The refreshing flag is
 * handed to the builder and cleared here in that error case.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class PullRefreshContent(
    val pagingItems: LazyPagingItems<ChannelItemUiModel>,
    val channelActions: DiscoverViewModel,
    val context: Context,
    val navigator: ChannelNavigator,
    val callbacks: ChannelCallbacks,
    val sectionTitle: String,
    val query: String,
    val showLoading: Boolean,
    val contentPadding: PaddingValues,
    val refreshing: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(pullToRefreshScope: BoxScope) {
        val rememberLazyListState2 = rememberLazyListState()
        // This is 16 dp start and end and 8 dp top and bottom; the contentPadding argument is
        // applied only to the empty-state modifier below.
        val padding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
        // The builder is rebuilt only when one of these keys changes; refreshing is not a key, so
        // passing a different refreshing state object alone keeps the old builder.
        val rememberedValue = remember(
            pagingItems,
            channelActions,
            context,
            navigator,
            callbacks,
            sectionTitle,
            query
        ) {
            LazyListContentBuilder(
                pagingItems,
                channelActions,
                context,
                navigator,
                callbacks,
                sectionTitle,
                refreshing,
                query
            )
        }
        LazyColumn(
            state = rememberLazyListState2,
            contentPadding = padding,
            content = rememberedValue
        )

        // Placeholder list while the first load is running.
        if (pagingItems.loadState.refresh == LoadState.Loading && showLoading) {
            // The placeholder has its own list state, so its scroll position is kept apart from
            // the real list.
            val loadingListState = rememberLazyListState()
            val padding2 = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
            // It is remembered with no keys, so one instance is kept for as long as this branch
            // stays in composition.
            val function = remember { LazyListSwitchFunction(0) }
            LazyColumn(
                state = loadingListState,
                contentPadding = padding2,
                userScrollEnabled = false,
                content = function
            )
        }

        val pagingItems7 = pagingItems
        // The empty state appears only for a failed refresh with zero items; an error while items
        // are loaded adds nothing here.
        if (pagingItems7.loadState.refresh is LoadState.Error && pagingItems7.itemCount == 0) {
            // This is written during composition and clears the same refreshing flag that the list
            // builder holds.
            refreshing.value = false
            val context2 = context
            // With a network, the failure is drawn as an empty result with the empty-state image;
            // without one, the offline empty state is shown instead.
            if (context2.isNetworkAvailable()) {
                val fillMaxSize =
                    Modifier
                        .padding(contentPadding)
                        .fillMaxSize()
                        .padding(24.dp)
                        .wrapContentSize(Alignment.Center)
                val stringResource = stringResource(R.string.empty_recent_title_history)
                val stringResource2 = stringResource(R.string.no_available_cards_empty_msg)
                val loadVectorResource = painterResource(R.drawable.ic_empty_state)
                OfflineEmptyStateComposables.OfflineContent(
                    modifier = fillMaxSize,
                    title = stringResource,
                    message = stringResource2,
                    painter = loadVectorResource
                )
            } else {
                OfflineEmptyStateComposables.OfflineEmptyState()
            }
        }
    }
}
