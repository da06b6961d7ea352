/*
 * Builds the Compose screen that lists smart cards, with pull-to-refresh, a placeholder list, an
 * empty state and forwarding of card clicks. SmartCardScreen first pushes the carousel type into
 * the view model's carouselState, then renders the view model's paging state through
 * SmartCardsRefreshContent inside a PullToRefreshBox. Connectivity changes rerun TimestampUpdater,
 * and a pull runs CarouselSelectionUpdater. A card chosen through SharedViewModel is handed to
 * SmartCardSelectionUpdater on the view model's scope, and the shared selection is then reset to
 * null.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun EmptyState(context: Context) {
    // With a network, this shows the no-cards message and image; without one, it shows the offline
    // empty state.
    if (isNetworkAvailable(context)) {
        OfflineEmptyStateComposables.OfflineContent(
            modifier = Modifier.fillMaxSize().padding(24.dp).wrapContentSize(),
            title = stringResource(R.string.empty_recent_title_history),
            description = stringResource(R.string.no_available_cards_empty_msg),
            image = painterResource(id = R.drawable.ic_empty_state)
        )
    } else {
        OfflineEmptyStateComposables.OfflineEmptyState()
    }
}

@Composable
fun PlaceholderList() {
    LazyColumn(contentPadding = PaddingValues(8.dp)) {
        // A fixed count of eight placeholder rows is shown, whatever the real list size turns out
        // to be.
        items(8) {
            SmartCardPlaceholder()
        }
    }
}

@Composable
fun SmartCardCarousel(
    list: List<SmartCardModel>,
    channelCallbacks: ChannelCallbacks,
    user: User,
) {
    LazyColumn(contentPadding = PaddingValues(8.dp)) {
        // Rows are not keyed, so they are tracked by position; an empty list renders nothing.
        items(list) { smartCardModel ->
            SmartCardItem(
                smartCardUiModel = smartCardModel,
                user = user,
                onClick = {
                    channelCallbacks.onSmartCardClick(smartCardModel)
                },
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmartCardScreen(
    paddingValues: PaddingValues,
    viewModel: CarousalsViewAllViewModel,
    navigation: ChannelCallbacks,
    type: CarouselApiType,
    sharedViewModel: SharedViewModel,
) {
    val context = LocalContext.current
    // Keyed on type, so the state is reset with an empty second argument on first composition and
    // whenever the type changes.
    LaunchedEffect(type) {
        viewModel.carouselState.update { ArgsDataState(type, "") }
    }
    Surface(
        color = colorResource(R.color.gray_background)
    ) {
        // This flag is shared by the refresh callback and the content, so the indicator shows
        // whatever those set.
        val isRefreshing = remember { mutableStateOf(false) }
        val pullToRefreshState = rememberPullToRefreshState()
        val carouselUiState =
            viewModel.pagingState.collectAsState().value

        val networkConnectivityState =
            viewModel.networkConnectivityLiveData.observeAsState()

        // Runs on first composition and again each time the observed connectivity value changes,
        // including to or from null.
        LaunchedEffect(networkConnectivityState.value) {
            TimestampUpdater(carouselUiState, viewModel, networkConnectivityState, type).update()
        }

        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = { CarouselSelectionUpdater(viewModel, isRefreshing, type).invoke() },
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
            content = {
                SmartCardsRefreshContent(
                    carouselUiState,
                    navigation,
                    viewModel,
                    context,
                    isRefreshing
                ).Content()
            }
        )
    }

    // Starts as null until the shared flow emits, so the effect below does nothing on the first
    // pass.
    val selectedCard = sharedViewModel.selectedSmartCard.collectAsState(initial = null).value
    // Hands a card picked elsewhere to the view model, then clears the shared selection.
    LaunchedEffect(selectedCard) {
        if (selectedCard != null) {
            // Only a non-empty id triggers the update; a null or empty id leaves the shared
            // selection set.
            selectedCard.smartCardId?.takeIf { it.isNotEmpty() }?.let {
                val copy = selectedCard.copy()
                // Launching on viewModelScope means the update is not cancelled when this effect
                // restarts after the selection is cleared.
                viewModel.viewModelScope.launch {
                    SmartCardSelectionUpdater(viewModel, copy).update()
                }
                // Resetting to null restarts the effect with a null card, which does nothing, and
                // lets a later pick register as a new change.
                sharedViewModel.setSelectedSmartCard(null)
            }
        }
    }
}
