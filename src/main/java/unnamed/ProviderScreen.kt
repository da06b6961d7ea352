package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import androidx.compose.material3.Scaffold

@Composable
fun ProviderContent(
    viewModel: SmartCardViewModel,
    navigation: ConfigKey,
    providerId: String,
    providerTitle: String,
    providerKey: String?,
    count: Int
) {
    // Seeds the selection only while no provider is selected, so a selection already in the view
    // model is kept. Reruns when providerId or providerKey change, but writes only if providerId
    // is still null.
    LaunchedEffect(providerId, providerKey) {
        if (viewModel.selectedState.value.providerId == null) {
            viewModel.selectedState.value = ProviderState(
                providerId = providerId,
                title = providerTitle,
                key = providerKey
            )
        }
    }
    Scaffold(topBar = {
        ScreenWithBackHeader(
            onBack = remember(navigation) {
                // Remembered per navigation so the back handler is not rebuilt on every
                // recomposition.
                FragmentValueSupplier(
                    navigation,
                    2
                )
            },
            title = "$providerTitle ($count)"
        )
    }, content = { paddingValues ->
        val pagingItems = remember { viewModel.cards }.collectAsLazyPagingItems()
        val isRefreshingForFirstTime = remember(pagingItems.loadState) {
            // A first-time refresh means a refresh that is loading with no items yet. A refresh
            // over items already shown does not count. This is recomputed whenever loadState
            // changes.
            pagingItems.loadState.refresh is LoadState.Loading && pagingItems.itemCount == 0
        }
        val isRefreshing = remember { mutableStateOf(false) }
        val state = rememberPullToRefreshState()
        val isOffline by viewModel.loadingFlow.collectAsState()
        val listState = rememberLazyListState()
        val isConnected = viewModel.networkConnectivityLiveData.observeAsState()

        LaunchedEffect(isConnected.value) {
            // Reruns each time the connectivity value changes.
            SmartCardVisibilityUpdater(pagingItems, isConnected)
        }

        LaunchedEffect(isRefreshing.value) {
            // Reruns each time isRefreshing flips.
            SmartCardLoadStateUpdater(pagingItems, isRefreshing)
        }

        if (isOffline) {
            // This runs in composition, so it repeats on every recomposition while isOffline is
            // true.
            viewModel.loadingState.value = false
            showToastResource(R.string.you_re_currently_offline)
        }

        val modifier = Modifier.Companion.padding(paddingValues).fillMaxSize()
        PullToRefresh(
            isRefreshing = isRefreshing.value,
            onRefresh = remember { LazyViewModelSupplier(isRefreshing, 2) },
            modifier = modifier,
            state = state,
            contentAlignment = Alignment.TopCenter,
            content = {
                SmartCardPullToRefreshContent(
                    listState = listState,
                    cardItems = pagingItems,
                    viewModel = viewModel,
                    navigation = navigation,
                    isRefreshingForFirstTime = isRefreshingForFirstTime,
                    isRefreshing = isRefreshing
                )
            }
        )
    })
}
