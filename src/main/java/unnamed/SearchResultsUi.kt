/*
 * Draws a paged search results screen: a loading bar or divider, a toolbar with sort and filter
 * buttons, a result count header over a lazy list of cards, or an empty or offline state when
 * nothing came back. SearchScreen collects the view model's paging flow once and picks what to
 * show from its load state and item count. Local boolean flags open the sort and filter bottom
 * sheets, which are drawn in a second Surface after the main column. A chosen sort goes to
 * viewModel.applySort, and applying filters calls viewModel.refresh before the sheet hides. A card
 * selected in the shared view model is handed to SmartCardSaveAction from an effect keyed on that
 * card.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen entry point; every branch below is chosen again on each recomposition from the paging
 * load state and item count, so no separate loading or empty flag is kept.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    sharedViewModel: SharedViewModel,
    itemClickCallBack: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit
) {
    // This scope runs the filter sheet's hide animation from click callbacks, which cannot suspend
    // themselves.
    val coroutineScope = rememberCoroutineScope()
    // Both sheets skip the half-open state, so they open straight to full height.
    val sortSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSortDialog by remember { mutableStateOf(false) }
    val filterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showFilters by remember { mutableStateOf(false) }

    val lazyTrainingCards = viewModel.searchResultState.collectAsLazyPagingItems()
    // Keyed on loadState, so this is worked out again only when the load state changes; it is true
    // for a refresh only, never for an append, so paging further down does not scroll the list
    // back to the top.
    val isLoading = remember(lazyTrainingCards.loadState) {
        lazyTrainingCards.loadState.refresh is LoadState.Loading
    }
    val currentContext = LocalContext.current

    val listState = rememberLazyListState()

    // Jump back to the top whenever a fresh load starts
    LaunchedEffect(key1 = isLoading) {
        if (isLoading) {
            listState.animateScrollToItem(index = 0)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.gray_background), shape = RectangleShape)
    ) {

        // The bar shows during a refresh, or while the first append runs on an empty list; with 20
        // cards loaded and an append running, the divider shows instead, because the list's own
        // growth is visible.
        if (lazyTrainingCards.loadState.refresh is LoadState.Loading || (lazyTrainingCards.itemCount <= 0 && lazyTrainingCards.loadState.append is LoadState.Loading)) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
            )
        }
        else {
            HorizontalDivider(
                color = colorResource(id = R.color.gray_separator_light),
            )
        }

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                .align(alignment = Alignment.CenterHorizontally)
        ) {
            // Sorting is disabled until at least one card is loaded, since there is nothing to
            // reorder.
            TextButton(
                onClick = { showSortDialog = true },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black,
                    disabledContentColor = colorResource(id = R.color.disabled_text_color)
                ),
                modifier = Modifier
                    .wrapContentWidth(),
                enabled = lazyTrainingCards.itemCount > 0,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.goal_sort_icon),
                    contentDescription = stringResource(id = R.string.res_sort_by)
                )
                Spacer(modifier = Modifier.width(8.dp))
                SelectedSortLabel(viewModel = viewModel)
            }

            val hasResults = lazyTrainingCards.itemCount > 0
            // (The filter options come with the search's aggregations: a keyword search loads them.)
            IconButton(
                onClick = {
                    showFilters = true
                },
                colors = IconButtonDefaults.iconButtonColors().copy(contentColor = Color.Blue),
                enabled = hasResults
            ) {
                Icon(
                    painter = painterResource(
                        id = if (viewModel.appliedFilters.value?.appliedFilterList?.isNotEmpty() == true) {
                            R.drawable.goal_filter_menu_applied
                        } else {
                            R.drawable.ic_skill_filter
                        }
                    ),
                    contentDescription = stringResource(id = R.string.acs_res_filter),
                    tint = if (hasResults) Color.Blue else LocalContentColor.current
                )
            }
        }

        HorizontalDivider(
            color = colorResource(id = R.color.gray_separator_light),
            thickness = 1.dp,
            modifier = Modifier,
        )

        Surface(color = colorResource(id = R.color.gray_background)) {
            Column {
                // The list is kept while an append is loading even with zero items; ResultsCount
                // hides itself at zero, so in that case only the list space remains.
                if (lazyTrainingCards.itemCount > 0 || lazyTrainingCards.loadState.append is LoadState.Loading) {
                    ResultsCount(viewModel = viewModel, lazyTrainingCards.itemCount)

                    LazyColumn(
                        modifier = Modifier.padding(horizontal = 6.dp),
                        state = listState,
                    ) {
                        // Indexing the paging items, rather than passing the list, lets each read
                        // report its position so the next page can load as the user nears the end;
                        // null placeholders draw nothing.
                        items(count = lazyTrainingCards.itemCount) { index ->
                            lazyTrainingCards[index]?.let { smartCard ->
                                // A card, opened as it is
                                SmartCardItem(smartCard, itemClickCallBack)
                            }
                        }
                    }
                } else if (!(lazyTrainingCards.loadState.refresh == LoadState.Loading)) {
                    EmptyState(viewModel)
                }
            }

            // Starts as null, so the first launch of the effect below gets no card.
            val smartCard by sharedViewModel.selectedSmartCard.collectAsState(initial = null)

            // The selection is cleared once the card is handed to the results, so one selection is
            // used once. The effect then relaunches for the null key, and SmartCardSaveAction skips it.
            LaunchedEffect(key1 = smartCard) {
                SmartCardSaveAction(smartCard, viewModel, sharedViewModel).invoke()
            }
        }
    }
    Surface(color = colorResource(id = R.color.gray_background)) {
        if (showSortDialog) {
            // The sheet flag is cleared before the sort is applied, so the dialog leaves
            // composition in the same click.
            SortDialog(
                viewModel = viewModel,
                onDismissRequest = { showSortDialog = false },
                onItemClick = { selectedItem ->
                    showSortDialog = false
                    viewModel.applySort(selectedItem)
                },
                sheetState = sortSheetState,
            )
        }
        if (showFilters) {
            // Hide the sheet first, then drop it from composition
            val hideFilters: () -> Unit = remember(coroutineScope, filterSheetState) {
                {
                    // showFilters is set to false in invokeOnCompletion, which runs when the hide
                    // job ends, even if it is cancelled, so the sheet is not left open.
                    coroutineScope.launch { filterSheetState.hide() }.invokeOnCompletion { showFilters = false }
                }
            }
            // Only Apply calls refresh; Reset and dismiss just hide the sheet and leave the
            // results as they are.
            FilterBottomSheet(
                title = stringResource(id = R.string.acs_res_filter),
                sheetState = filterSheetState,
                viewModel = viewModel,
                onApplyClick = { viewModel.refresh(); hideFilters() },
                onResetClick = hideFilters,
                onDismissRequest = hideFilters,
            )
        }
    }
}

/**
 * Picks between the no-results message and the offline screen by asking the context whether a
 * network is available, each time this recomposes.
 */
@Composable
fun EmptyState(viewModel: SearchViewModel) {
    val currentContext = LocalContext.current
    if (currentContext.isNetworkAvailable()) {
        val scope = rememberCoroutineScope()
        val isTablet = booleanResource(id = R.bool.isTablet)
        val backgroundModifier = Modifier.background(color = colorResource(id = R.color.gray_background), shape = RectangleShape)
        val emptyTitle = stringResource(id = R.string.search_no_result_found_title)
        val emptyMessage = stringResource(id = R.string.res_coulnt_find_with_mathching_criteria)
        val emptyIcon = painterResource(id = R.drawable.ic_empty_recent_history)
        val isFiltersApplied = viewModel.appliedFilters.value?.appliedFilterList?.isNotEmpty() == true
        val resetFiltersText = stringResource(id = R.string.reset_filters)

        // On tablets the content gets a minimum width of 327 dp instead of filling the width; the
        // outer 24 dp padding and the extra 8 dp on top apply in both cases.
        val contentModifier = Modifier
            .padding(24.dp)
            .then(if (isTablet) Modifier.widthIn(min = 327.dp) else Modifier.fillMaxWidth())
            .padding(top = 8.dp)

        // Remembered against its inputs, so the same lambda is kept across recompositions; it runs
        // in the composition's scope, calling load, pausing 100 ms, then calling refresh in that
        // order.
        val onReset: () -> Unit = remember(currentContext, scope, viewModel) {
            {
                scope.launch {
                    viewModel.load()
                    delay(100L)
                    viewModel.refresh()
                }
            }
        }

        // The reset button shows only while filters are applied.
        OfflineEmptyStateComposables.OfflineContent(
            modifier = backgroundModifier,
            title = emptyTitle,
            description = emptyMessage,
            image = emptyIcon,
            buttonLabel = resetFiltersText,
            contentModifier = contentModifier,
            showButton = isFiltersApplied,
            onButtonClick = onReset,
        )
    } else {
        OfflineEmptyStateComposables.OfflineEmptyState()
    }
}

/**
 * Shows "total, plural word, quoted keyword"; count is only the number of cards loaded so far and
 * acts as a gate, so with 20 cards loaded and a total of 153, the text shows 153.
 */
@Composable
fun ResultsCount(viewModel: SearchViewModel, count: Int) {
    // Returns before collecting any flow, so no header appears while the list is empty.
    if (count <= 0) return
    val resultCount = viewModel.totalResultCount.collectAsState().value
    val queryDisplay = viewModel.submittedKeyword.collectAsState().value
    // The plural form is chosen from the total, not from count, so it matches the number shown.
    val resultsText = pluralStringResource(id = R.plurals.res_results_for, count = resultCount)
    val displayText = "$resultCount $resultsText \"$queryDisplay\""

    Text(
        text = displayText,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    )
}

/**
 * Builds the sort sheet from four fixed options in a fixed order, marking the current one as
 * selected, and reports a tapped option through onItemClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortDialog(
    viewModel: SearchViewModel,
    onDismissRequest: () -> Unit,
    onItemClick: (singleSelectionItem: SingleSelectionBottomSheetComposeList) -> Unit,
    sheetState: SheetState
) {
    val context = LocalContext.current
    // Read as a plain value, not collected; remember below is keyed on it, so the list is rebuilt
    // only when the sort type seen here changes.
    val selectedFilterType = viewModel.sortType.value

    val singleSelectionList = remember(selectedFilterType) {
        listOf(
            SearchInput.RELEVANCE,
            SearchInput.CREATION_DATE,
            SearchInput.DURATION_HIGH_TO_LOW,
            SearchInput.DURATION_LOW_TO_HIGH
        ).map { input ->
            SingleSelectionBottomSheetComposeList(
                title = context.getString(input.stringResId),
                actionId = input.filterId,
                isSelected = selectedFilterType == input
            )
        }
    }


    // Back and the sheet's action both just dismiss; only a tapped option goes to onItemClick.
    MoreOptionsDialog(
        onBackClicked = onDismissRequest,
        onAction = onDismissRequest,
        title = stringResource(id = R.string.res_sort_by),
        items = singleSelectionList,
        onItemSelected = { actionId -> singleSelectionList.find { it.actionId == actionId }?.let(onItemClick) },
        sheetState = sheetState,
        sheetProperties = ModalBottomSheetProperties()
    )
}

/**
 * Collects the sort type, so the label updates as soon as the view model's sort changes, and shows
 * that type's string resource.
 */
@Composable
fun SelectedSortLabel(viewModel: SearchViewModel) {
    Text(
        text = stringResource(id = viewModel.sortType.collectAsState().value.stringResId),
        color = LocalContentColor.current
    )
}
