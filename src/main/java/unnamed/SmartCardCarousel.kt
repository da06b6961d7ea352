package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

@Composable
fun SmartCardCarousel(
    paddingValues: PaddingValues,
    viewModel: CarousalsViewAllViewModel,
    navigation: ChannelCallbacks,
    carouselApiType: CarouselApiType,
    carouselName: String?,
    title: String?,
    sharedViewModel: SharedViewModel,
    onSmartCardClick: (SmartCardModel) -> Unit
) {

    // Reloads when either key changes: the list's type and structure go to the view model.
    LaunchedEffect(key1 = carouselApiType, key2 = carouselName) {
        CarouselStateUpdater(viewModel, carouselApiType, carouselName.orEmpty()).update()
    }
    // The flow is read on the first pass only, so later passes collect the same instance.
    val cards = remember { viewModel.smartCardCarouselFlow }.collectAsLazyPagingItems()

    Surface(
        color = colorResource(id = R.color.gray_background)
    ) {
        SmartCardComposable(
            cards,
            viewModel.user,
            paddingValues = paddingValues,
            title = title,
            onItemSelected = onSmartCardClick,
            navigation
        )
    }
    // Starts as null, so nothing is refreshed until the flow emits.
    val smartCards = sharedViewModel.selectedSmartCard.collectAsState(initial = null)

    // Each non-null value reloads the list once, then clears the selection so the same signal
    // isn't handled again.
    LaunchedEffect(key1 = smartCards.value) {
        smartCards.value?.let {
            cards.refresh()
            sharedViewModel.setSelectedSmartCard(null)
        }
    }
}

/**
 * The paged cards as a pull-to-refresh list (what SmartCardComposable draws): "defaultClick" hands a tapped card to
 * [onItemSelected] when online, any other click opens the card's detail.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SmartCardComposable(
    cards: LazyPagingItems<SmartCardModel>,
    user: User,
    paddingValues: PaddingValues,
    title: String?,
    onItemSelected: (SmartCardModel) -> Unit,
    navigation: ChannelCallbacks,
) {
    val context = LocalContext.current
    val refreshing = remember { mutableStateOf(false) }
    LaunchedEffect(refreshing.value) {
        if (refreshing.value) {
            cards.refresh()
            refreshing.value = false
        }
    }
    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = { refreshing.value = true },
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
    ) {
        LazyColumn(contentPadding = PaddingValues(8.dp)) {
            items(cards.itemCount) { index ->
                val card = cards[index] ?: return@items
                SmartCardItem(user = user, smartCardUiModel = card, onClick = {
                    if (title == "defaultClick") context.runWhenOnline { onItemSelected(card) } else ChannelSmartCardClickHandler(context, navigation, card).invoke(card)
                })
            }
            // Initial loading shows placeholders only while a refresh runs with no items yet.
            if (cards.loadState.refresh is LoadState.Loading && cards.itemCount == 0) {
                items(8) { SmartCardPlaceholder() }
            }
        }
    }
}
