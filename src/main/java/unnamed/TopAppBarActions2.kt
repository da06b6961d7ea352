/*
 * Composes the trailing actions of the channel screen's top app bar inside a Row. The search icon
 * and the channel action button appear only while isSectionsLoading is true. The more icon appears
 * when uiState.isMoreMenuVisible is set. Search sends SEARCH_TAP through onAction, and the channel
 * action button uses a ChannelActionClick built from the context and view model.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R

class TopAppBarActions2(
    val viewModel: ChannelViewModel,
    val onAction: (TrackingEvent) -> Unit,
    val uiState: ChannelDetailUiState,
    val moreMenuExpanded: MutableState<Boolean>
) {
    @Composable
    fun RowScope.Content() {
        val context = LocalContext.current
        // Collected as state, so the bar recomposes when the selection changes and
        // ChannelActionIcon follows it.
        val isSelected = viewModel.uiState.isSelected.collectAsState().value
        val sectionsLoading = viewModel.isSectionsLoading.collectAsState()

        val canSearch = sectionsLoading.value
        if (canSearch) {
            val searchLabel = stringResource(R.string.nav_menu_search)
            // Keyed on onAction, so the click lambda is rebuilt only when a new callback is
            // passed.
            val onSearchClick = remember(onAction) { { onAction(TrackingEvent.SEARCH_TAP) } }
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = stringResource(R.string.nav_menu_search),
                modifier = Modifier.clickable(onClickLabel = searchLabel, onClick = onSearchClick),
                tint = ColorUnspecified
            )
            Spacer(modifier = Modifier.width(16.dp))
        }

        val showOfflineMenu = sectionsLoading.value
        val showMoreMenu = uiState.isMoreMenuVisible

        if (showOfflineMenu) {
            val onChannelActionClick = remember(context, viewModel) { ChannelActionClick(context, viewModel) }
            IconButton(onClick = onChannelActionClick) {
                ChannelActionIcon(isSelected)
            }
            // The 16dp gap between the channel action and the more icon is added only when both
            // are shown.
            if (showMoreMenu) Spacer(modifier = Modifier.width(16.dp))
        }
        if (showMoreMenu) {
            val moreLabel = stringResource(R.string.more_actions)
            // Remembered without keys, so the first composition's lambda is reused later. It only
            // sets moreMenuExpanded to true.
            val onMoreClick = remember { { moreMenuExpanded.value = true } }
            Icon(
                painter = painterResource(R.drawable.ic_more_action_notification),
                contentDescription = stringResource(R.string.more_actions),
                modifier = Modifier.clickable(onClickLabel = moreLabel, onClick = onMoreClick),
                tint = ColorUnspecified
            )
        }
        // This 24dp trailing spacer is added in every case, even when no icon is shown.
        Spacer(modifier = Modifier.width(24.dp))
    }
}
