package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

/**
 * The channels of a carousel's "view all": a paged list (pull to refresh) of channel rows that open the
 * channel and follow or unfollow it; the follow result shows in the snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelScreen(
    showFullScreenLoading: MutableState<Boolean>,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    viewModel: CarousalsViewAllViewModel,
    discoverDashboardViewModel: DiscoverViewModel,
    navigation: ChannelCallbacks,
    carouselApiType: CarouselApiType,
    url: String,
    source: String?,
    sharedViewModel: SharedViewModel,
) {
    // The list's arguments go to the view model, which then loads the channels of this type.
    LaunchedEffect(carouselApiType, source) {
        CarouselStateUpdate(viewModel, carouselApiType, source.orEmpty()).update()
    }
    val context = LocalContext.current
    val loadingMessage = stringResource(R.string.loading)
    // The flow is read only on the first composition.
    val itemsFlow = remember { viewModel.channelCarouselFlow }
    val channels = itemsFlow.collectAsLazyPagingItems()

    // This counts as initial loading only while a refresh is loading and no items exist yet.
    val isInitialLoading = channels.loadState.refresh is LoadState.Loading && channels.itemCount == 0
    // The refreshing state is created once, starting at false, and survives recompositions.
    val refreshingState = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    LaunchedEffect(refreshingState.value) {
        if (refreshingState.value) {
            channels.refresh()
            refreshingState.value = false
        }
    }

    Surface(color = colorResource(R.color.gray_background)) {
        PullToRefreshBox(
            isRefreshing = refreshingState.value,
            onRefresh = { refreshingState.value = true },
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().background(colorResource(R.color.gray_background)),
                state = listState,
                contentPadding = PaddingValues(8.dp),
            ) {
                items(channels.itemCount) { index ->
                    // Placeholders not yet loaded come back null, and nothing is drawn for them.
                    val channel = channels[index] ?: return@items
                    ChannelRowCard(
                        channel = channel,
                        networkConnectivityLiveData = viewModel.networkConnectivityLiveData,
                        onChannelClicked = { context.runWhenOnline { navigation.openChannel(context, snackbarHostState, channel) } },
                        onChannelFollowed = {
                            context.runWhenOnline { viewModel.toggleFollowChannel(channel, true, discoverDashboardViewModel, url) }
                        },
                        onChannelUnFollowed = {
                            context.runWhenOnline { viewModel.toggleFollowChannel(channel, false, discoverDashboardViewModel, url) }
                        },
                    )
                }
                // The footer is added only while the next page is appending, so it sits after the last row.
                if (channels.loadState.append == LoadState.Loading || isInitialLoading) {
                    item { Text(text = loadingMessage, modifier = Modifier.padding(16.dp)) }
                }
            }
        }
    }
    handleChannelState(viewModel, snackbarHostState, showFullScreenLoading)

    // A channel changed on its detail screen replaces its copy in the list, then the selection is cleared.
    val channelItem = sharedViewModel.selectedChannel.collectAsState(initial = null).value
    LaunchedEffect(channelItem) {
        if (channelItem != null) {
            FollowStateUpdater(viewModel, channelItem).updateFollowState()
            sharedViewModel.setSelectedChannel(null)
        }
    }
}

/**
 * Follow results of the channel list: loading shows the full-screen overlay, success and error one
 * snackbar each; the state then goes back to None.
 */
@Composable
fun handleChannelState(
    viewModel: CarousalsViewAllViewModel,
    snackbarHostState: SnackbarHostState,
    showFullScreenLoading: MutableState<Boolean>,
) {
    val linkError = stringResource(R.string.login_something_went_wrong)
    val message = stringResource(R.string.follow_channel_message)
    val messageUnFollow = stringResource(R.string.unfollow_channel_message)
    val toastObserver by viewModel.channelsUiState.collectAsState()
    when (val state = toastObserver) {
        is UiState.Loading -> showFullScreenLoading.value = true
        is UiState.Success -> LaunchedEffect(state) {
            showFullScreenLoading.value = false
            val text = if (state.isFollowAction) message.format((state.item as ChannelItemUiModel).label) else messageUnFollow
            snackbarHostState.showSnackbar(text)
            viewModel.channelsUiState.value = UiState.None
        }
        is UiState.Error -> LaunchedEffect(state) {
            showFullScreenLoading.value = false
            snackbarHostState.showSnackbar(state.message ?: linkError)
            viewModel.channelsUiState.value = UiState.None
        }
        // Any other state hides the full-screen loading.
        else -> showFullScreenLoading.value = false
    }
}
