/*
 * Composes the home screen: a pull-to-refresh list of feed carousels, with loading, offline and
 * empty states. renderHomeScreen reads feeds and connectivity from FeedCarouselViewModel state
 * flows. A connectivity change or a pull refresh either reloads the feeds or keeps only those
 * already fetched. renderFeedCarousel draws one feed as a header above a horizontal row and marks
 * the view model loaded, which stops later connectivity changes from reloading. A card selected
 * through SharedViewModel is passed once to the view model and then cleared.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds
import com.zalnovik.learning.models.lxp.galaxyConfigurations.getFeedLabel
import kotlinx.coroutines.delay

@Composable
fun renderFeedCarousel(viewModel: FeedCarouselViewModel, user: User, carousel: Feeds, items: List<SmartCardModel>, navigation: NavHostState, onClick: (SmartCardModel) -> Unit){
    val context = LocalContext.current
    if (items.isNotEmpty()) { // Check if feed has any items to show.
        // Set during composition whenever a feed has items, and the connectivity effect in
        // renderHomeScreen skips reloadFeeds once it is true. An empty feed renders nothing and
        // leaves the flag unchanged.
        viewModel.loaded = true
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same label is used as the header title and as the menu type for the see-all
            // action.
            val feedLabel = carousel.getFeedLabel()
            showSectionHeader(
                title = feedLabel,
                viewAllClicked = SeeAllFeedAction(
                    context = context,
                    navController = navigation,
                    mainMenuType = feedLabel,
                    feedType = carousel
                )
            )

            LazyRow(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                content = FeedCarouselItems(items = items, user = user, onClick = onClick)
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderHomeScreen(paddingValues: PaddingValues, user: User, viewModel: FeedCarouselViewModel, sharedViewModel: SharedViewModel, navigation: NavHostState, mainActivityViewModel: MainActivityViewModel, onClick: (SmartCardModel) -> Unit) {
    // Set by the refresh effect when offline, then shown on the next composition and reset at
    // once, so the toast appears once per failed refresh.
    var showOfflineToast = remember { mutableStateOf(false) }
    if (showOfflineToast.value) {
        showToastResource(offlineMessageRes)
        showOfflineToast.value = false
    }
    val feedList = viewModel.feedState.collectAsState().value
    val loading = remember { mutableStateOf(false) }
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    val isRefreshing = remember { mutableStateOf(false) }

    val isAvailable = viewModel.networkConnectivity.collectAsState()
    // Runs again each time connectivity changes. Only an explicit false counts as offline, and
    // then the feeds that already loaded are kept. When online, feeds reload only if no carousel
    // has rendered items yet.
    LaunchedEffect(key1 = isAvailable.value) {
        val isOffline = isAvailable.value == false
        when {
            isOffline -> {
                viewModel.retainSuccessfulFeeds()
            }
            !viewModel.loaded -> {
                viewModel.reloadFeeds()
            }
        }
    }
    // Runs the refresh once loading becomes true. It checks the network directly rather than the
    // collected flag, then either reloads or keeps the loaded feeds and shows the offline toast.
    LaunchedEffect(loading.value) {
        if (loading.value) {
            val isConnected = context.isNetworkAvailable()
            when {
                isConnected -> {
                    viewModel.reloadFeeds()
                }
                else -> {
                    showOfflineToast.value = true
                    viewModel.retainSuccessfulFeeds()
                }
            }
            // Keeps the indicator visible for at least 500 ms. Resetting loading changes this
            // effect's key, and its next run does nothing because loading is false.
            delay(500)
            loading.value = false
        }
    }
    val pullToRefreshState = rememberPullToRefreshState()
    // The indicator follows loading, not isRefreshing, which is passed to HomeFeedItems and is
    // only read by the empty-state check below.
    PullToRefreshBox(
        isRefreshing = loading.value,
        onRefresh = StartRefreshAction(loading),
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        state = pullToRefreshState
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(R.color.gray_background),
                    shape = RectangleShape
                ),
            state = lazyListState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = (0).dp,
                end = (0).dp,
                bottom = (24).dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = HomeFeedItems(
                viewModel = viewModel,
                user = user,
                context = context,
                feedList = feedList,
                navigation = navigation,
                onClick = onClick,
                isRefreshing = isRefreshing
            )
        )

        // Drawn over the list. With no feeds and no network, the offline state wins. Otherwise the
        // generic empty state shows when feeds are empty during a refresh, or whenever
        // defaultFeeds is empty, even if feedList has entries.
        if (feedList.isEmpty() && viewModel.networkUtilWrapper.isNetworkAvailable().not()) {
            OfflineEmptyStateComposables.OfflineEmptyState()
        } else if ((feedList.isEmpty() && isRefreshing.value) || viewModel.defaultFeeds.value.isEmpty()) {
            renderEmptyState(mainActivityViewModel)
        }
    }
    // Null until the flow emits a value.
    val selectedCard = sharedViewModel.selectedSmartCard.collectAsState(null).value
    LaunchedEffect(selectedCard) {
        selectedCard?.let { item ->
            if (item.smartCardId?.isNotEmpty() == true) {
                viewModel.handleStartItemWithPlayBtnUpdates(item.copy())
                sharedViewModel.setSelectedSmartCard(null)
            }
        }
    }
}

@Composable
fun renderLoadingIndicator(){
    // Placeholder for one carousel: a shimmering 31 dp header bar above a row of loading items,
    // laid out like renderFeedCarousel.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .height(31.dp)
                .shimmerEffect()
        )

        LazyRow(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            content = LoadingCarouselItems()
        )
    }
}

@Composable
fun renderEmptyState(mainActivityViewModel: MainActivityViewModel) {
    // Starts at 0.dp and is given, with the density, to the positioning callback on the container.
    // The button width reads it, so the button has zero width until the value changes.
    var containerWidth = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val onContainerPositioned = OffsetCoordinatesHandler(density, containerWidth)
    val mainContrainerModifiers = Modifier
                                .onGloballyPositioned(onContainerPositioned)
    val emptyStateContentModifier = Modifier.padding(horizontal = 48.dp)

    // The button appears only when every step of the config chain down to the discover menu entry
    // exists and is visible, and a null at any step hides it.
    OfflineEmptyStateComposables.OfflineContent(
        title = stringResource(R.string.empty_recent_title_history),
        description = stringResource(R.string.empty_state_home_message),
        image = painterResource(R.drawable.ic_empty_state),
        descriptionModifier = emptyStateContentModifier,
        modifier = mainContrainerModifiers,
        buttonLabel = stringResource(R.string.start_discovering),
        showButton = GalaxyConfigHelper.config?.config?.mobileConfigDataModel?.topMenu?.discover?.visible == true,
        buttonModifier = Modifier.width(containerWidth.value).padding(top = 16.dp),
        onButtonClick = StartDiscoveringAction(mainActivityViewModel)
    )
}
