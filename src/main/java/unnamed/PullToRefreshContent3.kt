/*
 * Draws the body of a pull-to-refresh box for a paged list of users. The list is always laid out
 * through CardLayout; a second CardLayout with loading content is added while the refresh load is
 * running and showRefresh is set. When the refresh has failed and no items are loaded, the shared
 * refreshing flag is cleared and an empty state is shown, generic when the network is available
 * and offline otherwise. The list content receives the same refreshing state.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import kotlinx.coroutines.CoroutineScope

class PullToRefreshContent3(
    private val users: LazyPagingItems<UserItemUiModel>,
    private val viewModel2: CarousalsViewAllViewModel,
    private val context: Context,
    private val viewModel: DiscoverViewModel,
    private val screenTitle: String,
    private val snackbarScope: CoroutineScope,
    private val snackbarController: SnackbarController,
    private val showRefresh: Boolean,
    private val paddingValues: PaddingValues,
    private val refreshing: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // stringResource is composable, so the text is resolved here and handed to the list
        // content as a plain string.
        val underDevelopmentMessage = stringResource(
            R.string.this_feature_is_currently_under_development_and_is_not_available_on_mobile_devices
        )
        val listState = rememberLazyListState()
        val modifierFillMaxSize = Modifier.fillMaxSize()
        val contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
        // The content object is rebuilt only when one of these keys changes; refreshing is
        // captured but is not a key.
        val listContent = remember(
            users,
            viewModel2,
            context,
            viewModel,
            screenTitle,
            snackbarScope,
            snackbarController,
            underDevelopmentMessage,
        ) {
            LazyColumnContent3(
                users,
                viewModel2,
                context,
                viewModel,
                screenTitle,
                snackbarScope,
                snackbarController,
                underDevelopmentMessage,
                refreshing,
            )
        }
        CardLayout(modifierFillMaxSize, listState, contentPadding, null, null, null, false, listContent)

        // Emitted after the list, so inside the box it is drawn over the list while the refresh
        // loads and showRefresh allows it.
        if (users.loadState.refresh == LoadState.Loading && showRefresh) {
            val loadingPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
            val loadingContent = remember { LoadingItemsContent() }
            CardLayout(null, null, loadingPadding, null, null, null, false, loadingContent)
        }

        // Only a failed refresh with nothing loaded replaces the list; a failure while items are
        // already shown leaves them visible.
        if (users.loadState.refresh is LoadState.Error && users.itemCount == 0) {
            // Resets the shared refreshing flag once the refresh has failed.
            refreshing.value = false
            // With a connection the failure is not treated as offline, so a generic empty message
            // is shown instead of the offline state.
            if (context.isNetworkAvailable()) {
                // paddingValues is applied first, the inner 24.dp adds a margin, and
                // wrapContentSize centres the content inside the filled area.
                val emptyModifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(24.dp)
                    .wrapContentSize()
                val title = stringResource(R.string.empty_recent_title_history)
                val message = stringResource(R.string.no_available_cards_empty_msg)
                val emptyStatePainter = painterResource(R.drawable.ic_empty_state)
                OfflineContent(
                    emptyModifier,
                    null,
                    null,
                    title,
                    message,
                    null,
                    emptyStatePainter,
                    0.0f,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    false,
                )
            } else {
                OfflineEmptyState()
            }
        }
    }
}
