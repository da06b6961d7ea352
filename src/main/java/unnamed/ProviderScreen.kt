/*
 * Compose screen that lists a provider's smart cards as a paged list with pull-to-refresh, loading
 * placeholders and an offline toast. A launched effect seeds the view model's selected provider
 * once. The scaffold header shows the provider title with a count, and the body collects
 * viewModel.cards as lazy paging items. Pull-to-refresh flips a local flag, which an effect turns
 * into a paging refresh.
 */
@file:JvmName("ProviderViewAllScreen")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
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
import androidx.compose.ui.res.colorResource
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import androidx.compose.material3.Scaffold

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderContent(
    viewModel: SmartCardViewModel,
    navigation: ItemRenderer,
    providerId: String,
    providerTitle: String,
    providerKey: String?,
    count: Int
) {
    // Seeds the selection only while no id is set, so an already selected provider is kept. The
    // effect reruns when providerId or providerKey changes.
    LaunchedEffect(providerId, providerKey) {
        if (viewModel.selectedState.value.id == null) {
            viewModel.selectedState.value = ProviderState(
                id = providerId,
                title = providerTitle,
                type = providerKey
            )
        }
    }
    // A title of Math with a count of 12 reads Math (12).
    Scaffold(topBar = {
        ProviderHeader(
            onBack = remember(navigation) { { navigation.onBack() } },
            title = "$providerTitle ($count)"
        )
    }, content = { paddingValues ->
        val pagingItems = remember { viewModel.cards }.collectAsLazyPagingItems()
        val isRefreshingForFirstTime = remember(pagingItems.loadState) {
            // True only while the initial refresh is loading and no items exist yet, so pulling on
            // a filled list shows no placeholders.
            pagingItems.loadState.refresh is LoadState.Loading && pagingItems.itemCount == 0
        }
        val isRefreshing = remember { mutableStateOf(false) }
        val state = rememberPullToRefreshState()
        val isOffline by viewModel.loadingFlow.collectAsState()
        val listState = rememberLazyListState()
        val isConnected = viewModel.networkConnectivityLiveData.observeAsState()

        LaunchedEffect(isConnected.value) {
            // Runs again each time the observed connectivity value changes.
            SmartCardVisibilityUpdater(pagingItems, isConnected).invoke(this)
        }

        LaunchedEffect(isRefreshing.value) {
            // Reruns each time isRefreshing flips: a pull reloads the list from its first page.
            if (isRefreshing.value) {
                pagingItems.refresh()
                // Reset at once, so the indicator hides as soon as the refresh is requested rather
                // than when loading ends.
                isRefreshing.value = false
            }
        }

        if (isOffline) {
            // Runs during composition, so every recomposition while offline clears loadingState
            // and shows the toast again.
            viewModel.loadingState.value = false
            showToastResource(R.string.you_re_currently_offline)
        }

        val modifier = Modifier.Companion.padding(paddingValues).fillMaxSize()
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = remember { { isRefreshing.value = true } },
            modifier = modifier,
            state = state,
            contentAlignment = Alignment.TopCenter,
            content = {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().background(colorResource(R.color.gray_background)),
                    state = listState
                ) {
                    // Reading an item marks it as accessed, which loads the next page near the end.
                    val content = ProviderSmartCardItemContent(pagingItems, viewModel, navigation)
                    // Rows are keyed by position only, because no key is passed to items.
                    items(pagingItems.itemCount) { index -> content.invoke(this, index) }
                    // Placeholder rows while the first page loads, one while a next page loads.
                    if (isRefreshingForFirstTime) {
                        // Ten placeholders stand in for the first page.
                        items(10) { LoadingPlaceholder() }
                    }
                    if (pagingItems.loadState.append is LoadState.Loading) {
                        item { LoadingPlaceholder() }
                    }
                }
            }
        )
    })
}
