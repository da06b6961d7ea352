/*
 * Shows a carousel's providers as a paged list. listScreen updates the carousel's state for the
 * given type and structure, then collects the view model's provider flow as paging items. It hands
 * those items to pagedList, whose rows open a provider through navigation. pagedList owns the
 * pull-to-refresh flag and asks the paging items to reload.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

/**
 * The providers of a carousel's "view all" (featured or a custom provider list): a paged list whose
 * entries open the provider's detail.
 */
object CarouselListScreen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun listScreen(
        paddingValues: PaddingValues,
        viewModel: CarousalsViewAllViewModel,
        navigation: ChannelCallbacks,
        carouselApiType: CarouselApiType,
        structureId: String?,
    ) {
        // The effect is keyed on both inputs, so the state update runs on first composition and
        // again whenever the type or structureId changes.
        LaunchedEffect(carouselApiType, structureId) {
            CarouselStateUpdate(viewModel, carouselApiType, structureId.orEmpty()).update()
        }
        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        // remember reads providerCarouselFlow once and reuses that same flow on recomposition.
        val providers = remember { viewModel.providerCarouselFlow }.collectAsLazyPagingItems()
        pagedList(providers, paddingValues) { provider ->
            ProviderCardWithImage(provider = provider, onItemClicked = {
                navigation.openProvider(context, snackbarHostState, it)
            })
        }
    }

    /** A carousel's "view all" list: paged, pulled down to refresh, one [row] an entry (providers here, people in FollowStatusUi). */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun <T : Any> pagedList(entries: LazyPagingItems<T>, paddingValues: PaddingValues, row: @Composable (T) -> Unit) {
        val refreshing = remember { mutableStateOf(false) }
        // Pulling sets refreshing to true, which re-keys this effect. The effect calls refresh()
        // on the paging items and sets the flag back to false. That change runs the effect once
        // more, and this time it finds false and does nothing.
        LaunchedEffect(refreshing.value) {
            if (refreshing.value) {
                entries.refresh()
                refreshing.value = false
            }
        }
        Surface(color = colorResource(R.color.gray_background)) {
            PullToRefreshBox(
                isRefreshing = refreshing.value,
                onRefresh = { refreshing.value = true },
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)) {
                    items(entries.itemCount) { index ->
                        val entry = entries[index] ?: return@items
                        row(entry)
                    }
                }
            }
        }
    }
}
