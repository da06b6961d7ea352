package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import kotlinx.coroutines.launch

/**
 * Handles the user state and displays appropriate messages.
 *
 * @param discoverViewModel [DiscoverViewModel] instance to get user state.
 * @param uiEventConsumer [SingleFlightLock] instance for showing Snackbar messages.
 * @param isLoading set while the user state is loading.
 */
@Composable
fun handleFollowState(
    discoverViewModel: DiscoverViewModel,
    uiEventConsumer: SingleFlightLock,
    isLoading: MutableState<Boolean>
){

    // Resolved here because stringResource cannot be called inside the LaunchedEffect coroutines
    // below.
    val somethingWentWrong = stringResource(R.string.login_something_went_wrong)
    val youAreNowFollowing = stringResource(R.string.you_are_now_following)
    val youAreNowUnFollowing = stringResource(R.string.you_are_now_unfollowing)
    val userState = discoverViewModel.usersUiState.collectAsState().value

    when (userState) {

        // Loading state Start
        is UiState.Loading -> {
            // Set directly during composition, so it is reapplied on every recomposition while
            // loading.
            isLoading.value = true
        }
        // Loading state End

        // Success state Start
        is UiState.Success -> {
            // Keyed on the state, so the message and count update run once per new Success, not on
            // every recomposition.
            LaunchedEffect(userState) {


                // Post means a follow and Delete an unfollow. Any other method, or a null message,
                // shows nothing but still clears loading and refreshes the count.
                val isFollowing =
                    (userState as UiState.Success).message?.method == HttpMethod.Post.value
                val isUnfollowing =
                    (userState as UiState.Success).message?.method == HttpMethod.Delete.value
                if (isFollowing) {
                    uiEventConsumer.processEvent(Action.ShowMessage(youAreNowFollowing))
                    discoverViewModel.updateFollowedSuggestion(
                        (userState as UiState.Success).message?.username,
                        true
                    )
                } else if (isUnfollowing) {
                    uiEventConsumer.processEvent(Action.ShowMessage(youAreNowUnFollowing))
                    discoverViewModel.updateFollowedSuggestion(
                        (userState as UiState.Success).message?.username,
                        false
                    )
                }
                isLoading.value = false
                discoverViewModel.updateFollowingCount()
            }
        }
        // Success state End

        // Error state Start
        is UiState.Error -> {
            LaunchedEffect(userState) {

                // An empty server message falls back to the generic error text.
                val errorMessage = (userState as UiState.Error).message.ifEmpty {
                    somethingWentWrong
                }
                uiEventConsumer.processEvent(Action.ShowError(errorMessage))
                isLoading.value = false
            }
        }
        // Error state End

        else -> {
            // Any other state also clears the loading flag.
            isLoading.value = false
        }
    }
}

/**
 * The suppression covers the snapshotFlow calls made inside the grid item lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun showDiscoverScreen(
    showFullScreenLoading: MutableState<Boolean>,
    paddingValues: PaddingValues,
    snackbarHostState: SingleFlightLock,
    viewModel: DiscoverViewModel,
    discoverDashboardViewModel: DiscoverDashboardViewModel,
    type: CarouselApiType,
    carouselTitle: String?,
    url: String,
){

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Reloads the carousel only when the type or title changes.
    LaunchedEffect(type, carouselTitle) {
        viewModel.getUserCarousel(type.toString(), carouselTitle)
    }
    // Remembered without a key, so the first flow is kept for the life of this composition.
    val resultFlow = remember { viewModel.userCarouselFlow }
    val lazyPagingItems = resultFlow.collectAsLazyPagingItems()

    val isConnected by viewModel.networkConnectivityLiveData.collectAsState()
    // The comparison is with true, so false or null never triggers a retry.
    LaunchedEffect(isConnected) {
        // retry the paging once the connection is back
        if (isConnected == true) {
            lazyPagingItems.retry()
        }
    }
    val loadState= lazyPagingItems.loadState
    // True only while the first refresh has no items. A refresh over existing items keeps the grid
    // visible instead of showing the full-screen spinner.
    val isInitialLoading = remember(loadState) {
        lazyPagingItems.loadState.refresh is LoadState.Loading
                && lazyPagingItems.itemCount == 0
    }

    val isPulledToRefresh = remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullToRefreshState()

    // Triggers a paging refresh each time the flag turns true.
    LaunchedEffect(key1 = isPulledToRefresh.value) {
        if (isPulledToRefresh.value) {
            lazyPagingItems.refresh()
        }
    }

    Surface(
        color = colorResource(R.color.gray_background)
    ){
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .nestedScroll(pullRefreshState.nestedScrollConnection)
                .fillMaxSize()
        ){
            LazyVerticalGrid(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp)
                    .align(Alignment.Center),
                userScrollEnabled = true,
                columns = GridCells.Fixed(3),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ){
                // Null slots are placeholders and render nothing.
                items(lazyPagingItems.itemCount) { index ->
                    lazyPagingItems[index]?.let { item ->
                        UserItem(
                            discoverViewModel = discoverDashboardViewModel,
                            context = context,
                            userobject = item,
                            jwtToken = url,
                            isFollowingFlow = snapshotFlow {
                                // Reading the paging item inside snapshotFlow makes follow changes
                                // emit. If the slot is null, the captured item's value is used.
                                lazyPagingItems[index]?.following ?: item.following
                            },
                            isHasContentFlow = snapshotFlow {
                                lazyPagingItems[index]?.hasContent ?: item.hasContent
                            },
                            coroutineScope = coroutineScope,
                            uiEventConsumer = snackbarHostState
                        )
                    }
                }

                // The next-page spinner is added as an extra grid item after the loaded users.
                if (lazyPagingItems.loadState.append == LoadState.Loading) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CSODProgressBar(
                                isRoundedCorners = true
                            )
                        }

                    }
                }
                // An append failure shows its message as a trailing grid item.
                when (val append = lazyPagingItems.loadState.append) {
                    is LoadState.Error -> {
                        item {
                            CSODErrorDisplayComponent(
                                message = append.error.message
                            )
                        }
                    }
                    else -> {}
                }
            }

            // During the first load a centred spinner replaces the pull indicator.
            if (isInitialLoading) {
                CSODProgressBar(
                    modifier = Modifier
                )
            }
            else {
                PullToRefreshContainer(
                    modifier = Modifier.align(Alignment.TopCenter),
                    state = pullRefreshState,
                )

                if (pullRefreshState.isRefreshing) {
                    // Runs once each time isRefreshing turns true and stays composed until it
                    // turns false.
                    LaunchedEffect(true) {
                        isPulledToRefresh.value = true
                        lazyPagingItems.refresh()

                        // Launched in the screen's scope rather than the effect's. endRefresh
                        // clears isRefreshing, which removes this effect and would cancel any
                        // child of its scope.
                        coroutineScope.launch {
                            // Ends the indicator and clears the flag whenever the refresh state is
                            // NotLoading or Error, so a failed refresh also stops spinning.
                            snapshotFlow { lazyPagingItems.loadState.refresh }
                                .collect { state ->
                                    if (state is LoadState.NotLoading || state is LoadState.Error) {
                                        pullRefreshState.endRefresh()
                                        isPulledToRefresh.value = false
                                        return@collect
                                    }
                                }
                        }
                    }
                }
            }

        }
    }


    // Shares the snackbar lock and the full-screen loading flag with the follow and unfollow
    // actions started from the grid.
    handleFollowState(
        discoverViewModel = viewModel,
        uiEventConsumer = snackbarHostState,
        isLoading = showFullScreenLoading
    )
}
