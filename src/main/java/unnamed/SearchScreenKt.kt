/*
 * Builds a Compose search screen: a toolbar with a query field and filter button, an optional
 * progress bar, and a body that shows either an empty-history placeholder or a row of carousel
 * tabs whose pages list paged search results. State comes from ProviderLearningSearchViewModel
 * (search state, filter UI state, paging flow, result count, connectivity) and from
 * ChannelDetailViewModel (carousels). User input goes back as view-model calls such as
 * onQueryChange, onSearch, onCarouselSelected and applyFilters. The filter bottom sheet is
 * composed only while the filter UI state asks for it, and each of its buttons hides the sheet
 * before running its view-model action.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel.Carousel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    detailViewModel: ChannelDetailViewModel,
    searchViewModel: ProviderLearningSearchViewModel,
    actionClick: (action: TrackingEvent) -> Unit,
    onSmartCardClick: (smartCardModel: SmartCardModel) -> Unit
) {
    // searchState is collected separately here and at isInitialScreen below, so a change to either
    // field recomposes SearchScreen.
    val query = searchViewModel.searchState.collectAsState().value.query
    val snackbarHostState = remember { SnackbarHostState() }
    // stringResource is a composable call, so the message is resolved here during composition; it
    // cannot be called inside the LaunchedEffect coroutine.
    val offlineMessage = stringResource(R.string.you_re_currently_offline)
    // The filter UI state drives three things on this screen: event triggers the snackbar,
    // showLoading the progress bar, and showFilterUI the bottom sheet.
    val value = searchViewModel.filterViewModel.uiState.collectAsState().value
    val isInitialScreen = searchViewModel.searchState.collectAsState().value.isInitialScreen
    // The effect restarts only when event changes to an unequal value. Any non-null event shows
    // the offline message, so an equal event emitted twice in a row shows it once.
    LaunchedEffect(value.event) {
        if (value.event != null) {
            snackbarHostState.showSnackbar(offlineMessage)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(R.color.gray_background),
                shape = RectangleShape
            )
    ) {
        Column {
            // The trailing lambda places the filter icon in the toolbar, and the back callback
            // reports ON_BACK_PRESSED through actionClick.
            SearchToolbar(
                stringResource(R.string.search_content),
                { actionClick(TrackingEvent.ON_BACK_PRESSED) },
                query,
                { searchViewModel.onQueryChange(it) },
                { searchViewModel.onSearch(it) }
            ) {
                FilterAction(searchViewModel)
            }
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(R.color.color_notification_item_border)
            )
            // The bar needs both conditions: while the empty-history screen is showing, no loading
            // bar appears even if the filter state reports loading.
            if (value.showLoading && !isInitialScreen) {
                val progressText = stringResource(R.string.res_progress)
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentDescription = progressText },
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
        // weight(1f) gives this box all the height left below the toolbar column, and the snackbar
        // is drawn over the bottom of the results.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            ResultsContent(
                detailViewModel = detailViewModel,
                searchViewModel = searchViewModel,
                onSmartCardClick = onSmartCardClick
            )
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
            )
        }
    }
    // FilterBar is composed after the Column only while showFilterUI is true; when the flag turns
    // false, the sheet leaves composition.
    if (value.showFilterUI) {
        FilterBar(searchViewModel)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResultsContent(
    detailViewModel: ChannelDetailViewModel,
    searchViewModel: ProviderLearningSearchViewModel,
    onSmartCardClick: (smartCardModel: SmartCardModel) -> Unit
) {
    // Every recomposition of ResultsContent reassigns both fields from resources, so they follow
    // the current configuration's strings.
    searchViewModel.filterViewModel.openSourceLabel = stringResource(id = R.string.open_source)
    searchViewModel.filterViewModel.ratingOptions = LocalContext.current.resources.getStringArray(R.array.rating_options).toList()
    val uiState by searchViewModel.searchState.collectAsState()

    // isInitialScreen picks the content: while it is true, only the placeholder shows and no
    // carousel tabs or paged results are composed.
    if (uiState.isInitialScreen) {
        EmptyRecentHistory(Modifier.fillMaxSize())
    } else {
        CarouselTabs(
            detailViewModel = detailViewModel,
            searchViewModel = searchViewModel,
            onSmartCardClick = onSmartCardClick
        )
    }
}

@Composable
private fun SearchResultsList(
    searchViewModel: ProviderLearningSearchViewModel,
    feedItems: LazyPagingItems<SmartCardModel>,
    query: String,
    onSmartCardClick: (SmartCardModel) -> Unit
) {
    LazyColumn {
        // Reading feedItems[index] lets the paging library fetch further pages as the user scrolls
        // near the end; null placeholders render nothing.
        items(feedItems.itemCount) { index ->
            feedItems[index]?.let { item ->
                CardWrapper(
                    smartCardModel = item,
                    query = query,
                    searchViewModel = searchViewModel,
                    onEvent = {
                        onSmartCardClick(it)
                    }
                )
            }
        }
    }
}

@Composable
private fun EmptyRecentHistory(
    modifier: Modifier
) {
    // Reuses the offline-state layout with the empty-history artwork and text. No button is
    // requested here.
    OfflineEmptyStateComposables.OfflineContent(
        image = painterResource(R.drawable.ic_empty_recent_history),
        title = stringResource(R.string.empty_recent_title_history),
        description = stringResource(R.string.search_empty_desc),
        modifier = modifier,
        imageSize = 32f
    )
}

@Composable
fun SearchBody(
    searchViewModel: ProviderLearningSearchViewModel,
    feedItems: LazyPagingItems<SmartCardModel>,
    onSmartCardClick: (smartCardModel: SmartCardModel) -> Unit
) {
    val uiState by searchViewModel.searchState.collectAsState()
    // The branches are checked in order, so the offline state wins even if items are already
    // loaded. With zero items and refresh still Loading (or in Error), the list branch renders an
    // empty list rather than NoResults.
    when {
        !searchViewModel.networkUtil.isConnected() -> {
            OfflineEmptyStateComposables.OfflineEmptyState()
        }
        feedItems.itemCount == 0 && feedItems.loadState.refresh is LoadState.NotLoading -> {
            NoResults(searchViewModel, Modifier.fillMaxSize())
        }

        else -> {
            SearchResultsList(searchViewModel, feedItems, uiState.query, onSmartCardClick)
        }
    }
}

@Composable
fun FilterAction(
    searchViewModel: ProviderLearningSearchViewModel
) {
    // The button appears only when aggregations exist, connectivity is exactly true, and the
    // search is past its initial screen. A null connectivity value before the LiveData's first
    // emission hides it.
    val aggregations by searchViewModel.filterViewModel.aggregationsFlow.collectAsState()
    val isConnected by searchViewModel.networkConnectivityLiveData.observeAsState()
    val isFilterApplied by searchViewModel.filterViewModel.hasSelectedOptionState.collectAsState()
    val uiState by searchViewModel.searchState.collectAsState()
    val isInitialLoadingState = uiState.isInitialScreen
    if (aggregations != null && isConnected == true && !isInitialLoadingState) {
        // Tapping the icon only calls setFiltersLoading(true) on the filter view model; nothing
        // here opens the sheet directly.
        val applyFilter = {
            searchViewModel.filterViewModel.setFiltersLoading(true)
        }
        IconButton(onClick = applyFilter) {
            Image(
                painter = if (isFilterApplied) {
                    painterResource(R.drawable.goal_filter_menu_applied)
                } else {
                    painterResource(R.drawable.ic_skill_filter)
                },
                contentDescription = stringResource(R.string.action_menu_filter),
                modifier = Modifier
            )
        }
    }
}

@Composable
fun ObserveSmartCardSelection(
    sharedViewModel: SharedViewModel,
    channelDetailSearchViewModel: ProviderLearningSearchViewModel,
    channelDetailViewModel: ChannelDetailViewModel
) {
    // The flow is collected with a null start value, so nothing is forwarded until the shared view
    // model emits a card.
    val item = sharedViewModel.selectedSmartCard.collectAsState(initial = null).value

    // Keyed on the card, the effect runs once per new selection. It passes the card first to the
    // detail view model, then to the search view model, and then clears the shared selection.
    // Clearing sets the key back to null, so selecting the same card again counts as a change and
    // is forwarded again.
    LaunchedEffect(item) {
        item?.let {
            channelDetailViewModel.updateSmartCard(it)
            channelDetailSearchViewModel.onSmartCardSelected(it)
            sharedViewModel.setSelectedSmartCard(null)
        }
    }
}

@Composable
fun CarouselTabs(
    detailViewModel: ChannelDetailViewModel,
    searchViewModel: ProviderLearningSearchViewModel,
    onSmartCardClick: (smartCardModel: SmartCardModel) -> Unit
) {
    Column(modifier = Modifier) {
        val uiState by detailViewModel.uiState.collectAsState()
        // The selected tab index survives recompositions and starts at 0, the default tab added
        // first to temp.
        val selectedTabIndex = remember { mutableIntStateOf(0) }
        // temp and screensMap are rebuilt on every recomposition from the current detail uiState.
        val temp: MutableList<Carousel> = ArrayList<Carousel>()
        // The first tab is always the default one
        val carousel =
            Carousel(
                defaultLabel = CarouselKeys.labels[-103],
                index = 0
            )
        // If CarouselKeys.labels has no entry for that key, the default tab's label is null and
        // its screensMap key becomes an empty string.
        temp.add(carousel)

        // Predefined labels are skipped; carousels without a label too
        for (index in uiState.carousels.indices) {
            val carousel = uiState.carousels[index]
            val defaultLabel = carousel.defaultLabel
            // Example: carousel labels [A, a predefined label, null, A, B] give temp = [default,
            // A, B]. The predefined and null labels are skipped, and the second A is dropped by
            // the none check.
            if (defaultLabel != null && !CarouselKeys.labels.values.contains(defaultLabel) &&
                temp.none { it.defaultLabel == defaultLabel }) {
                temp.add(carousel)
            }
        }

        // Every tab maps to the same SearchResultsHeader content; switching tabs changes results
        // only through onCarouselSelected on the search view model.
        val screensMap = mutableMapOf<String, @Composable () -> Unit>()

        if (temp.isNotEmpty()) {
            // The pager reports a tab position that is used to index temp, so screensMap must list
            // labels in the same order as temp. mutableMapOf keeps insertion order, and temp holds
            // each label only once, so every tab keeps its own entry.
            temp.forEach { carousel->
                screensMap[carousel.defaultLabel ?: ""] = {
                    SearchResultsHeader(
                        searchViewModel = searchViewModel,
                        onSmartCardClick = onSmartCardClick
                    )
                }
            }
        }


        Column(
            modifier = Modifier
                .background(
                    Color.White,
                    shape = RectangleShape
                )
        ) {
            // On a tab change, the new index is stored first so the pager shows the selection,
            // then the carousel at that position in temp is passed to the search view model. The
            // empty indicator lambda draws no tab indicator.
            ScreensPager(
                modifier = Modifier.padding(vertical = 12.dp),
                screensMap = screensMap, horizontalSpacing = 8.dp, selectedColum = selectedTabIndex.intValue,
                selectedColumnFun = {
                    selectedTabIndex.intValue = it
                    searchViewModel.onCarouselSelected(temp[it])
                },
                indicator = {})
        }
    }
}


@Composable
fun NoResults(
    searchViewModel: ProviderLearningSearchViewModel,
    modifier: Modifier
) {
    val isFilterEnabled by searchViewModel.filterViewModel.hasSelectedOptionState.collectAsState()
    // Reuses the offline-state layout with a shown button of fixed size 327×48 dp, and content
    // aligned to the top.
    OfflineEmptyStateComposables.OfflineContent(
        title = stringResource(R.string.search_no_result_found_title),
        description = stringResource(R.string.we_could_not_find_anything_matching_your_criteria),
        image = painterResource(R.drawable.ic_empty_recent_history),
        buttonLabel = stringResource(R.string.reset_filters),
        buttonModifier = Modifier
            .padding(top = 24.dp)
            .width(327.dp)
            .height(48.dp),
        onButtonClick = {
           searchViewModel.refreshSearch()
        },
        showButton = true,
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        imageSize = 32f
    )
}

@Composable
fun SearchResultsHeader(
    searchViewModel: ProviderLearningSearchViewModel,
    onSmartCardClick: (smartCardModel: SmartCardModel) -> Unit){
    val isConnected by searchViewModel.networkConnectivityLiveData.observeAsState()
    // The paging items are collected here and passed down, so the header count check and
    // SearchBody read the same LazyPagingItems instance.
    val state = searchViewModel.smartCardsFlow.collectAsLazyPagingItems()
    val query = searchViewModel.searchState.collectAsState().value.query
    val itemCount by searchViewModel.resultCount.collectAsState()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    colorResource(R.color.gray_background),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            SurfacePart(
                backgroundColor = colorResource(id = R.color.gray_background)
            ) {
                Column {
                    // The count comes from the resultCount flow, not from the loaded page size.
                    // For example, resultCount 3 and query kotlin give "3", then the plural text
                    // chosen for 3, then "kotlin" in quotes.
                    val resultsText = "$itemCount ${
                        pluralStringResource(
                            R.plurals.res_results_for,
                            itemCount
                        )
                    } \"$query\""
                    // The header line shows only when at least one paged item has loaded and
                    // connectivity is exactly true, so a null connectivity value hides it.
                    if (state.itemCount > 0 && isConnected == true) {
                        Text(
                            modifier = Modifier
                                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                                .semantics { contentDescription = resultsText },
                            text = resultsText,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 24.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    SearchBody(
                        searchViewModel = searchViewModel,
                        feedItems = state,
                        onSmartCardClick = onSmartCardClick
                    )
                }
            }

        }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBar(
    searchViewModel: ProviderLearningSearchViewModel
) {
    // The scope belongs to this composition and runs the hide animations. skipPartiallyExpanded
    // makes the sheet open fully, with no half-open stop.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val title = stringResource(R.string.acs_res_filter)
    FilterBottomSheet(
        title = title,
        sheetState = sheetState,
        viewModel = searchViewModel.filterViewModel,
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion runs after hide() finishes, or after the coroutine is
                // cancelled, so the view-model call comes after the closing animation.
                searchViewModel.hideFilter()
            }
        },
        onResetClick = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // Reset follows the same order: the sheet hides first, then clearFilters runs.
                searchViewModel.clearFilters()
            }
        },
        onApplyClick = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // Apply follows the same order: the sheet hides first, then applyFilters runs.
                searchViewModel.applyFilters()
            }
        }
    )
}
