/*
 * Shows channel search results as a paged list, with a top progress bar or divider, a relevance
 * sort button, a result-count header and empty states. The paged channels come from
 * channelViewModel.currentChannelsFlow, and their refresh state drives the progress bar, the
 * scroll reset and whether the empty state may appear. Taps on a row and selections published
 * through SharedViewModel both become a SmartCardModel passed to channelItemClickCallBack. Follow
 * and unfollow go to ChannelListViewModel. The header combines SearchViewModel's submitted keyword
 * with a count read from channelViewModel.pageIndex.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import com.zalnovik.learning.models.filter.ListType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Lays the page out from top to bottom: progress bar or divider, sort row, thin divider, then
 * either the empty state or the header and list. Each call to channelItemClickCallBack from this
 * screen passes false for all three flags.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelSearchScreen(
    channelItemClickCallBack: ((SmartCardModel, isFavoriteChannel: Boolean, isPublicChannel: Boolean, isNotificationOpen: Boolean) -> Unit),
    viewModel: SearchViewModel,
    channelViewModel: ChannelListViewModel,
    sharedViewModel: SharedViewModel
) {
    val scope = rememberCoroutineScope()
    // This is a read-only delegate that starts at false, so the sort button below stays disabled
    // and its empty onClick is never reached.
    val isSortEnabled by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showFilterSheet = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The channel filters (aggregations -> filter beans, their sheet) wait for the channel view
    // model's filter members; the page shows the searched channels.
    val channels = channelViewModel.currentChannelsFlow.collectAsLazyPagingItems()
    // It is recomputed only when loadState changes, and it is true while Paging runs the initial
    // or refresh load.
    val isRefreshing = remember(channels.loadState) {
        channels.loadState.refresh is LoadState.Loading
    }
    val lazyListState = rememberLazyListState()

    // The effect is keyed on isRefreshing, so it runs on each change but scrolls only when a
    // refresh starts; a new result set then opens at the top instead of the old position.
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            lazyListState.scrollToItem(0)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray_background), shape = RectangleShape)
    ) {
        // The progress bar takes the divider's place during a refresh, so the top of the page
        // always has exactly one of them.
        if (channels.loadState.refresh is LoadState.Loading) {
            RefreshProgressBar()
        } else {
            HorizontalDivider(color = colorResource(id = R.color.gray_separator_light))
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(
                onClick = {},
                modifier = Modifier.wrapContentWidth(),
                enabled = isSortEnabled,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black,
                    disabledContentColor = colorResource(id = R.color.disabled_text_color)
                )
            ) {
                RelevanceSortLabel()
            }
        }
        HorizontalDivider(thickness = 0.5.dp, color = colorResource(id = R.color.gray_light))
        Surface(
            color = colorResource(id = R.color.gray_background)
        ) {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.gray_background), shape = RectangleShape)
                    .fillMaxSize()
                    .padding(PaddingValues(0.dp))
            ) {
                // The empty branch needs zero items and no page being appended. The inner refresh
                // check then hides the empty state during the first load. For example, with 0
                // items and refresh Loading, nothing appears below the bar; once refresh finishes
                // with 0 items, NoResultsContent shows.
                if (channels.itemCount <= 0 && channels.loadState.append !is LoadState.Loading) {
                    if (channels.loadState.refresh != LoadState.Loading) {
                        NoResultsContent(
                            viewModel = channelViewModel,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                } else {
                    // The count header is drawn only when isNetworkAvailable returns true for the
                    // current context. The list below is drawn either way.
                    if (isNetworkAvailable(LocalContext.current)) {
                        ResultsCountHeader(viewModel, channelViewModel, channels.itemCount)
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = lazyListState,
                        contentPadding = PaddingValues(horizontal = 16.dp)
                    ) {
                        // Reading channels[index] also tells Paging how far the list has scrolled,
                        // which is what starts the next page load. Null entries are placeholders,
                        // and no row is drawn for them.
                        items(count = channels.itemCount) { index ->
                            val channel = channels[index]
                            if (channel != null) {
                                // A tap opens the channel (not a card); follow and unfollow go to the
                                // channel view model.
                                ChannelRowCard(
                                    channel = channel,
                                    networkConnectivityLiveData = channelViewModel.networkConnectivityLiveData,
                                    onChannelClicked = { channelItemClickCallBack(it.toSmartCardModel(), false, false, false) },
                                    onChannelFollowed = { channelViewModel.followChannel(it) },
                                    onChannelUnFollowed = { channelViewModel.unfollowChannel(it) },
                                )
                            }
                        }
                    }
                }
            }
        }

        // Collecting this as state means a new selection recomposes the screen and restarts the
        // effect below with the new key.
        val channelItemUiModelSelected = sharedViewModel.selectedChannel.collectAsState().value

        // Opens the channel picked elsewhere, then clears the selection
        LaunchedEffect(channelItemUiModelSelected) {
            // Resetting the selection to null restarts the effect with null, which does nothing,
            // so each selection opens the channel once.
            channelItemUiModelSelected?.let { channel ->
                channelItemClickCallBack(channel.copy().toSmartCardModel(), false, false, false)
                sharedViewModel.setSelectedChannel(null)
            }
        }
    }

}

/**
 * Picks one of two empty states from connectivity. With a network it shows the no-result title,
 * description and image; without one it shows the offline state.
 */
@Composable
fun NoResultsContent(
    viewModel: ChannelListViewModel? = null,
    modifier: Modifier
) {
    val context = LocalContext.current
    if (isNetworkAvailable(context)) {
        // No reset button: the channel filters are not in the build yet.
        OfflineEmptyStateComposables.OfflineContent(
            modifier = modifier,
            title = stringResource(id = R.string.search_no_result_found_title),
            description = stringResource(id = R.string.res_coulnt_find_with_mathching_criteria),
            image = painterResource(R.drawable.ic_empty_recent_history),
        )
    } else {
        // This branch builds its own full-size modifier with 120 dp of top padding instead of
        // using the caller's modifier.
        OfflineEmptyStateComposables.OfflineEmptyState(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 120.dp),
            verticalArrangement = Arrangement.Top
        )
    }
}

/**
 * With no progress value given, the bar is indeterminate. It spans the width and carries the
 * res_progress text as its content description for screen readers.
 */
@Composable
fun RefreshProgressBar() {
    val progressDescription = stringResource(R.string.res_progress)
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = progressDescription },
        color = MaterialTheme.colorScheme.primary
    )
}

/**
 * Builds one line of medium-weight 16 sp text: the count, the plural phrase chosen by that same
 * count, and the keyword in double quotes.
 */
@Composable
fun ResultsCountHeader(
    viewModel: SearchViewModel,
    channelViewModel: ChannelListViewModel,
    loaded: Int
) {
    // With no loaded items the count is zero; otherwise it follows the view model's count stream.
    val resultCount = if (loaded == 0)
        0
    else channelViewModel.pageIndex.collectAsState().value

    // The keyword comes from the search view model's state flow, so the header recomposes when a
    // new keyword is submitted.
    val searchContentDescription = viewModel.submittedKeyword.collectAsState().value
    val resultsText: String
    // For example, a count of 3 and the keyword android give "3", the plural text for 3, and
    // "android" in quotes, joined by spaces.
    resultsText =
        "${resultCount} ${pluralStringResource(R.plurals.res_results_for, resultCount)} " + "\"${searchContentDescription}\""
    Text(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        text = resultsText,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        maxLines = 1,
    )
}

/**
 * Using LocalContentColor lets the surrounding TextButton's colours apply: black when enabled, the
 * disabled text colour otherwise.
 */
@Composable
fun RelevanceSortLabel() {
    Text(
        text = stringResource(id = R.string.res_relevance),
        color = LocalContentColor.current,
    )
}

/**
 * Draws nothing itself. Each time it composes, it passes the submitted keyword back to applySearch
 * with true, and because it collects that keyword it composes again whenever the keyword changes.
 */
@Composable
fun SearchBar(
    viewModel: SearchViewModel
) {
    val searchContentDescription = viewModel.submittedKeyword.collectAsState().value
    viewModel.applySearch(searchContentDescription, true)
}
