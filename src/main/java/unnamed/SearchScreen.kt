/*
 * Lays out the search screen in a Material 3 Scaffold with three parts. A top bar column holds a
 * title and navigation icon built from the search and channel view models, above a thin divider. A
 * snackbar host is bound to the passed state, and a content area switches on the view model's
 * search state string. The content shows channel pins, smart-card suggestions or recent history,
 * and ShowDivider adds a loading indicator while a search is loading. State comes from view model
 * flows collected as Compose state, so each emission recomposes the code that reads it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * OptIn covers the experimental Material 3 TopAppBar, and the suppression covers reading flow
 * values during composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("StateFlowValueCalledInComposition")
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    sharedViewModel: SharedViewModel,
    itemClickCallBack: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit,
    channelViewModel: ChannelListViewModel,
    snackBarHostState: SnackbarHostState
) {
    // The history flag is read at screen level, so a change recomposes the screen and hands the
    // new value to the navigation icon.
    val isHistory: Boolean = viewModel.isHistoryFlag.collectAsState().value
    // Content insets come from the IME only, while the top bar applies the top safe-drawing inset
    // itself.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding of 16 dp at the top is added on top of the top window insets passed
                // below.
                TopAppBar(
                    title = { SearchTopBarTitle(viewModel, channelViewModel) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, end = 16.dp, bottom = 10.dp),
                    navigationIcon = { SearchTopBarNavigationIcon(viewModel, channelViewModel, isHistory) },
                    windowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top)
                )
                // A half-dp divider in the notification border color separates the bar from the
                // content.
                Divider(thickness = 0.5.dp, color = colorResource(id = R.color.color_notification_item_border))
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackBarHostState) },
        contentWindowInsets = WindowInsets.ime,
        content = { values: PaddingValues ->
            val pagerState = rememberPagerState(initialPage = 0) { viewModel.pageCount }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
                    .padding(values)
            ) {
                // The search state is read inside the content lambda, so changes to it are picked
                // up where the content is chosen.
                val searchState: String = viewModel.searchState.collectAsState().value
                // This full-size gray box sits over the white column background and holds
                // whichever view the search state selects.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.gray_background))
                ) {
                    // Only the three listed strings draw anything. Any other value leaves the box
                    // empty, while the loading indicator below still follows its own flag.
                    when (searchState) {
                        "SEARCH" -> {
                            // The pager state passed here is remembered in the content scope,
                            // starts at page 0, takes its page count from viewModel.pageCount, and
                            // is used only by this branch.
                            ChannelPinsScreenBuilder.drawChannelPins(viewModel, sharedViewModel, itemClickCallBack, channelViewModel, pagerState)
                        }
                        "AUTO_SUGGESTION" -> Surface(
                            color = colorResource(id = R.color.gray_background)
                        ) { SmartCardsScreen(viewModel, itemClickCallBack) }
                        "HISTORY" -> Surface(
                            color = colorResource(id = R.color.gray_background)
                        ) { RecentHistoryUi.RecentHistoryList(viewModel, itemClickCallBack) }
                    }
                }
                // This call is placed after the box in the same column, so it composes on every
                // pass of this content regardless of the search state.
                ShowDivider(viewModel)
            }
        }
    )
}

/**
 * Despite its name, this draws a loading indicator rather than a divider, and only while
 * isSearchLoading is true. When the flag is false it emits nothing.
 */
@Composable
fun ShowDivider(viewModel: SearchViewModel) {
    val showDivider: Boolean = viewModel.isSearchLoading.collectAsState().value
    if (showDivider) {
        // The indicator is aligned to the top start of a full-size box, and LoadingIndicator
        // receives Color.Transparent as its color argument.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            LoadingIndicator(color = Color.Transparent)
        }
    }
}
