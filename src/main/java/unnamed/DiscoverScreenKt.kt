/*
 * Builds the Discover screen as a pull-to-refresh list of carousels fed by `DiscoverViewModel`,
 * plus the per-type carousel items and their click wiring. `DiscoverContent` turns connectivity
 * changes and pulls into `refresh` or `ignoreResults` calls. It also takes one-shot smart-card and
 * channel selections from `SharedViewModel`, fetches their data and clears them. Two handlers
 * watch the channel and influencer result flows, show a snackbar for each result and then reset
 * the flow to `None`. `CarouselSection` sets `hasLoaded` on the view model once a carousel has
 * items, and that flag gates both the reconnect refresh and the no-network view.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselCardType
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoverContent(
    paddingValues: PaddingValues, snackbarHostState: SnackbarHostState,
    viewModel: DiscoverViewModel, navigation: ChannelCallbacks,
    sharedViewModel: SharedViewModel,
    onSmartCardClick: (SmartCardModel) -> Unit,
) {
    // Set only by a pull while offline; the check below emits the placeholder and clears the flag
    // in the same pass, so the placeholder appears for that composition only.
    val showNoNetwork = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    // The State holder itself, not its value, is passed on, so the remembered list content at 104
    // can keep its keys while the value changes.
    val discoverState = viewModel.discoverState.collectAsState()
    // Null until the LiveData emits, and null matches neither branch of the effect below.
    val isConnected by viewModel.networkConnectivity.observeAsState()
    val context = LocalContext.current
    rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    // Resolved here because the LazyColumn content lambda is a plain LazyListScope builder, where
    // a composable such as stringResource cannot be called.
    val isUnderDevelopmentMsg =
        stringResource(id = R.string.this_feature_is_currently_under_development_and_is_not_available_on_mobile_devices)

    if (showNoNetwork.value) {
        showSectionHeaderPlaceholder()
        showNoNetwork.value = false
    }

    // Re-runs on each connectivity change. Going offline drops results, and coming online reloads
    // only if no carousel has shown items yet, so a reconnect after a good load keeps the current
    // content.
    LaunchedEffect(isConnected) {
        if (isConnected == false) {
            viewModel.ignoreResults()
        } else if (isConnected == true && !viewModel.hasLoaded) {
            viewModel.refresh()
        }
    }

    // Pull-to-refresh: reload when online, otherwise flag the missing network
    LaunchedEffect(isRefreshing.value) {
        // Trace: a pull sets the flag to true, which starts this effect. Online it calls
        // `refresh`; offline it raises the placeholder flag and calls `ignoreResults`. Either way
        // the indicator stays for 500 ms and then resets, and the effect restarted by false does
        // nothing.
        if (isRefreshing.value) {
            if (context.isNetworkAvailable()) viewModel.refresh()
            else {
                showNoNetwork.value = true
                viewModel.ignoreResults()
            }
            delay(500)
            isRefreshing.value = false
        }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = { isRefreshing.value = true },
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        state = pullToRefreshState,
    ) {
        // The content builder is rebuilt only when one of the remember keys changes, not on every
        // recomposition of this screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.gray_background)),
            state = listState,
            contentPadding = PaddingValues(vertical = 24.dp),
            content = remember(
                viewModel, context, discoverState, navigation,
                snackbarHostState, onSmartCardClick, isUnderDevelopmentMsg
            ) {
                DiscoverCarouselsContent(
                    viewModel,
                    context,
                    snackbarHostState,
                    navigation,
                    discoverState,
                    onSmartCardClick,
                    isUnderDevelopmentMsg
                )
            }
        )
        // Read during composition, not observed, so it is re-checked only when this box
        // recomposes. Once any carousel has set `hasLoaded`, the loaded content stays visible
        // offline instead of this view.
        if (!context.isNetworkAvailable() && !viewModel.hasLoaded) {
            NoNetworkView()
        }
    }

    // Both handlers are composed every time; each shows a loading overlay while its own flow is
    // Loading.
    HandleFollowState(snackbarHostState, viewModel)
    HandleUnfollowState(snackbarHostState, viewModel)

    // Treated as a one-shot event: after fetching, the selection is set back to null, so the same
    // card is not fetched again. A card whose id is null or empty is neither fetched nor cleared.
    val observableSmartCard = sharedViewModel.selectedSmartCard.collectAsState(initial = null).value
    LaunchedEffect(observableSmartCard) {
        observableSmartCard?.let { receivedSmartCard ->
            if (receivedSmartCard.smartCardId?.isNotEmpty() == true) {
                val newSmartCard = receivedSmartCard.copy()

                viewModel.fetchCarouselData(newSmartCard)
                sharedViewModel.setSelectedSmartCard(null)
            }
        }
    }

    val observableChannel = sharedViewModel.selectedChannel.collectAsState(initial = null).value
    // Logs on every recomposition of this screen, not only when the channel changes.
    Timber.d("ChannelDetailApiModel2::$observableChannel")
    // Same one-shot pattern as smart cards, but without an id check, so any non-null channel is
    // fetched and then cleared.
    LaunchedEffect(observableChannel) {
        observableChannel?.let { receivedChannel ->
            val newChannel = receivedChannel.copy()

            viewModel.fetchChannelData(newChannel)
            sharedViewModel.setSelectedChannel(null)
        }
    }
}

/**
 * Turns each `channelsState` result into a snackbar. showSnackbar suspends until the snackbar is
 * dismissed, so the reset to `None` runs afterwards. If a new state arrives first, the key change
 * cancels this effect, and its reset never runs.
 */
@Composable
fun HandleFollowState(
    snackbarHostState: SnackbarHostState,
    viewModel: DiscoverViewModel
) {
    val state by viewModel.channelsState.collectAsState()
    val errorFollow = stringResource(id = R.string.login_something_went_wrong)
    val channelFollow = stringResource(id = R.string.follow_channel_message)
    val channelUnfollow = stringResource(id = R.string.unfollow_channel_message)
    // Assumes a Success item is a `ChannelItemUiModel`; any other item type makes the cast throw.
    when (val currentState = state) {
        is UiState.Loading -> LoadingOverlay()
        is UiState.Success -> {
            LaunchedEffect(state) {
                val message = when {
                    // Example: following a channel labelled "Design" formats the follow message
                    // with "Design"; the unfollow message is used unformatted.
                    !currentState.isFollowAction -> channelUnfollow
                    else -> channelFollow.format((currentState.item as ChannelItemUiModel).label)
                }
                snackbarHostState.showSnackbar(message = message)
                // Resetting moves the UI to the else branch, so the same result is not shown again
                // on a later recomposition.
                viewModel.channelsState.value = UiState.None
            }
        }

        is UiState.Error -> {
            LaunchedEffect(state) {
                val message = currentState.message ?: errorFollow
                snackbarHostState.showSnackbar(message = message)
                viewModel.channelsState.value = UiState.None
            }
        }

        else -> {
            // Nothing to show
        }
    }
}

/**
 * Same flow as `HandleFollowState`, but for `influencersState`. Both follow and unfollow messages
 * are formatted with the user's name, and the Success item must be a `UserItemUiModel`.
 */
@Composable
fun HandleUnfollowState(
    snackbarHostState: SnackbarHostState,
    viewModel: DiscoverViewModel
) {
    val state by viewModel.influencersState.collectAsState()
    val errorFollow = stringResource(id = R.string.login_something_went_wrong)
    val influencerFollow = stringResource(id = R.string.you_are_now_following)
    val influencerUnfollow = stringResource(id = R.string.you_are_now_unfollowing)
    when (val currentState = state) {
        is UiState.Loading -> LoadingOverlay()
        is UiState.Success -> {
            LaunchedEffect(state) {
                val name = (currentState.item as UserItemUiModel).name
                val message = if (currentState.isFollowAction) influencerFollow.format(name)
                else influencerUnfollow.format(name)
                snackbarHostState.showSnackbar(message)
                viewModel.influencersState.value = UiState.None
            }
        }

        is UiState.Error -> {
            LaunchedEffect(state) {
                val message = currentState.message ?: errorFollow
                snackbarHostState.showSnackbar(message = message)
                viewModel.influencersState.value = UiState.None
            }
        }

        else -> {
            // Nothing to show
        }
    }
}

/**
 * Opening goes through navigation, while follow and unfollow go to the view model together with
 * the carousel that holds the item.
 */
@Composable
fun ChannelCarouselItem(
    item: ChannelItemUiModel,
    discoverCarousel: DiscoverCarousel,
    viewModel: DiscoverViewModel,
    navigation: ChannelCallbacks,
    context: Context,
    snackbarHostState: SnackbarHostState
) {
    ChannelCard(
        channel = item,
        networkConnectivityLiveData = viewModel.networkConnectivity,
        onChannelClicked = { navigation.openChannel(context, snackbarHostState, item) },
        onChannelFollowed = {
            viewModel.channelFollow(
                context, discoverCarousel, item
            )
        },
        onChannelUnFollowed = {
            viewModel.channelUnfollow(
                context, discoverCarousel, item
            )
        }
    )
}

@Composable
fun ProviderCarouselItem(
    item: ProviderItemUiModel,
    navigation: ChannelCallbacks,
    context: Context,
    snackbarHostState: SnackbarHostState
) {
    ProviderCardWithImage(
        provider = item,
        onItemClicked = { navigation.openProvider(context, snackbarHostState, item) })
}

/**
 * The carousel design picks the click path. `defaultClick` hands the tapped card to
 * `onSmartCardClick` through `runWhenOnline`; any other design uses `SmartCardLaunchAction` with
 * navigation.
 */
@Composable
fun SmartCardCarouselItem(
    item: SmartCardModel,
    discoverCarousel: DiscoverCarousel,
    viewModel: DiscoverViewModel,
    navigation: ChannelCallbacks,
    context: Context,
    snackbarHostState: SnackbarHostState,
    onSmartCardClick: (SmartCardModel) -> Unit,
) {
    if (discoverCarousel.design == "defaultClick") {
        // The lambda takes the card as a parameter, so the item is not a remember key; the else
        // branch captures the item and must key on it.
        val clickAction = remember(context, snackbarHostState, onSmartCardClick) {
            { card: SmartCardModel -> context.runWhenOnline { onSmartCardClick(card) } }
        }
        SmartCardItem(user = viewModel.currentUser, smartCardUiModel = item, onClick = clickAction)
    } else {
        val authedUser = viewModel.currentUser
        val clickAction = remember(context, snackbarHostState, navigation, item) {
            SmartCardLaunchAction(
                context,
                snackbarHostState,
                navigation,
                item
            )
        }
        SmartCardItem(
            user = authedUser, item, false, false, onClick = clickAction
        )
    }
}

/**
 * Item and follow clicks go to the view model. The unfollow click only shows
 * `followSuccessMessage`, in a scope tied to this item.
 */
@Composable
fun UserCarouselItem(
    item: UserItemUiModel,
    discoverCarousel: DiscoverCarousel,
    viewModel: DiscoverViewModel,
    context: Context,
    snackbarHostState: SnackbarHostState,
    followSuccessMessage: String
) {
    // `showSnackbar` suspends, so it needs this scope. Leaving composition cancels the scope, and
    // with it any pending snackbar call.
    val coroutineScope = rememberCoroutineScope()
    UserItem(
        user = item,
        networkConnectivityLiveData = viewModel.networkConnectivity,
        onItemClicked = { viewModel.userClick(context, discoverCarousel, it) },
        onFollowButtonClicked = { viewModel.userMoreClick(context, discoverCarousel, it) },
        onUnfollowButtonClicked = {
            coroutineScope.launch {
                snackbarHostState.showSnackbar(followSuccessMessage)
            }
        })
}

/**
 * Emits nothing for a null or empty list. Otherwise it marks the view model loaded during
 * composition; that is the flag read at 72 and 119.
 */
@Composable
fun <T> CarouselSection(
    discoverCarousel: DiscoverCarousel,
    items: List<T>?,
    viewModel: DiscoverViewModel,
    itemContent: @Composable (T) -> Unit,
    onViewAllClicked: () -> Unit,
) {
    if (items.isNullOrEmpty()) return
    else viewModel.hasLoaded = true
    Column {

        // The title comes from the view model rather than the carousel object.
        showSectionHeader(
            title = viewModel.getCarouselLabel(discoverCarousel),
            viewAllClicked = { onViewAllClicked() }
        )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            items(items) { item ->
                itemContent(item)
            }
        }
    }
}

/**
 * Draws a placeholder for a carousel: a 27 dp bar where the title goes and a row built from the
 * card type.
 */
@Composable
fun CarouselTitle(
    carouselType: CarouselCardType,
    discoverCarousel: DiscoverCarousel?,
) {

    Column {

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 8.dp)
                .height(27.dp)
                .loadingPlaceholder()
        )

        // Scrolling is disabled so the placeholder row cannot be dragged.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            userScrollEnabled = false,
            content = remember(carouselType, discoverCarousel) {
                // Remembered per type and carousel, so the row content is rebuilt only when one of
                // them changes.
                DiscoverCarouselRowBuilder(carouselType, discoverCarousel)
            }
        )
    }

}
