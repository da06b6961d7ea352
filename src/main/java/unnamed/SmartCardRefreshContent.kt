/*
 * Draws the body of a pull-to-refresh box in up to three layers. The card list always renders from
 * a remembered SmartCardListContent. While c().a is Loading and showSpinner is set, a second list
 * with its own scroll state shows LazyColumnBuilder2 content keyed by loadingKey. When c().a is an
 * Error and b() returns 0, the dismissed flag is cleared and an empty state appears: a titled
 * message with image when the network is available, otherwise the offline empty state.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.paging.LoadState

/**
 * Pull-to-refresh box content: the smart card list, a second list while a refresh is
 * loading, and an empty state when the refresh failed and there are no items.
 */
class SmartCardRefreshContent(
    val smartCardState: qA1<SmartCardModel>,
    val loadingKey: String,
    val context: Context,
    val onCardClick: (SmartCardModel) -> Unit,
    val theme: CarousalsViewAllViewModel,
    val strings: ChannelCallbacks,
    val keyPrefix: String,
    val showSpinner: Boolean,
    val padding: PaddingValues,
    val dismissed: MutableState<Boolean>,
) {
    @Composable
    operator fun PullToRefreshScope.invoke() {
        val listState = RememberListState.rememberState()

        val contentPadding8 = PaddingValues2(8f, 8f, 8f, 8f)
        // Rebuilt only when one of the seven keys changes; otherwise recomposition reuses the same
        // list content.
        val cardListContent =
            remember(smartCardState, loadingKey, context, onCardClick, theme, strings, keyPrefix) {
                SmartCardListContent(
                    smartCardState = smartCardState,
                    loadingKey = loadingKey,
                    context = context,
                    onCardClick = onCardClick,
                    theme = theme,
                    strings = strings,
                    dismissed = dismissed,
                    keyPrefix = keyPrefix,
                )
            }
        CardLayout.CardList(
            state = listState,
            contentPadding = contentPadding8,
            content = cardListContent,
        )

        // Loading adds the second list only if showSpinner is also true; without it, only the main
        // list is drawn.
        if (smartCardState
                .c()
                .a == LoadState.Loading
        ) {
            if (showSpinner) {
                // A separate list state, so scrolling the loading list does not move the main
                // list.
                val loadingListState = RememberListState.rememberState()
                val loadingContentPadding = PaddingValues2(8f, 8f, 8f, 8f)
                // Keyed only on loadingKey, so the loading content is rebuilt only when that key
                // changes.
                val loadingSkeletonContent = remember(loadingKey) { LazyColumnBuilder2(loadingKey) }
                CardLayout.CardList(
                    state = loadingListState,
                    contentPadding = loadingContentPadding,
                    content = loadingSkeletonContent,
                )
            }
        }

        // Returns early unless both conditions hold. For example, Error with b() = 3 keeps just
        // the list, and NotLoading with b() = 0 also returns here.
        if ((smartCardState
                .c()
                .a !is LoadState.Error) ||
            (smartCardState.b() != 0)
        ) {
            return
        }

        // Cleared on every composition that reaches the empty state.
        dismissed.value = false

        // With a network, the titled empty message is shown; without one, the offline empty state
        // is shown.
        if (context.isNetworkAvailable()) {
            OfflineContent(
                modifier =
                    androidx.compose.foundation.layout.f.s(
                        Modifier
                            .padding(padding)
                            .fillMaxSize()
                            .padding(24.dp),
                        2,
                    ),
                title = stringResource(id = R.string.empty_recent_title_history),
                message = stringResource(id = R.string.no_available_cards_empty_msg),
                image = painterResource(id = R.drawable.ic_empty_state),
            )
        } else {
            OfflineEmptyState()
        }
    }

}
