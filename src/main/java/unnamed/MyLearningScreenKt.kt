/*
 * Builds the My Learning screen in Compose. It shows one of three things: an empty-assigned view,
 * a pull-to-refresh error page when the paging mediator's refresh failed with FatalApiException,
 * or a Scaffold with a collapsing search, filter and sort header above a paged list of smart
 * cards. The header controls write into the view model's StateFlows: queryInputView,
 * searchKeyword, selectedCategory, sortOption and isSearchFocused. SearchTextSync runs whenever
 * isRefreshing changes, moves the typed query into searchKeyword and reloads the paging items.
 * Pull-to-refresh runs on a MutableState flag: the gesture sets it, an effect calls refresh, and
 * another effect clears it once the refresh load state leaves Loading.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
@file:JvmName("MyLearningScreenKt")

package unnamed

import android.view.ViewTreeObserver
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Full-size error view for failed loads. The vertical scroll gives the PullToRefreshBox in
 * RefreshableContent a scrollable child, so the pull gesture still works over a view that does not
 * need to scroll.
 */
@Composable
fun ErrorMessage() {
    EmptyStateView(
        modifier = Modifier.fillMaxSize().wrapContentHeight().verticalScroll(rememberScrollState()),
        title = stringResource(R.string.login_something_went_wrong),
        description = stringResource(R.string.data_error),
        painter = painterResource(R.drawable.ic_error_traingle)
    )
}

/**
 * Shows a 16 dp spacer while search is idle, meaning not focused and with a blank keyword.
 * Otherwise it shows a button that clears focus and empties searchKeyword. It never touches
 * queryInputView, so the text typed in SearchBar stays in the field.
 */
@Composable
fun ClearSearchButton(viewModel: MyLearningViewModel) {
    val focusManager = LocalFocusManager.current
    // isSearchFocused is set by SearchBar from soft keyboard visibility, so the button appears
    // while the keyboard is up even before anything is searched.
    val isSearchFocused by viewModel.isSearchFocused.collectAsState()
    val keyword by viewModel.searchKeyword.collectAsState()
    if (!isSearchFocused && keyword.isBlank()) {
        Spacer(Modifier.size(16.dp))
    } else {
        IconButton(
            onClick = {
                focusManager.clearFocus()
                viewModel.searchKeyword.value = ""
            },
            modifier = Modifier.padding(start = 8.dp)
        ) {
            Icon(painterResource(R.drawable.ic_down_arrow), "")
        }
    }
}

/**
 * Stacks two CollapsingToolbar blocks. The first sits on a white box, holds the search bar,
 * collapses by exitScrollBehavior and also receives nested scroll from scrollBehavior. The second
 * holds the filter row and the sort/filter row and follows scrollBehavior. MyLearningScreen builds
 * these as exit-until-collapsed and enter-always behaviours.
 */
@Composable
fun SearchHeader(
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: MyLearningViewModel,
    exitScrollBehavior: TopAppBarScrollBehavior,
) {
    Box(
        Modifier.fillMaxWidth().background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        CollapsingToolbar(
            modifier = Modifier.appBarModifier().nestedScroll(scrollBehavior.nestedScrollConnection),
            scrollBehavior = exitScrollBehavior,
            windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)
        ) {
            SearchBar(viewModel)
        }
    }
    CollapsingToolbar(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        scrollBehavior = scrollBehavior,
        windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)
    ) {
        Column {
            // updateFilter maps the chosen item's actionId back to AssignmentFilter by label.
            // entries.first throws NoSuchElementException if no label matches, so the ids built in
            // ContentFilterMenu must stay equal to the enum labels.
            ContentFilterDropdown(
                contentFilterUiState = viewModel.contentFilterUiState,
                updateFilter = { item -> viewModel.selectedCategory.value = AssignmentFilter.entries.first { it.label == item.actionId } },
                networkConnectivityLiveData = viewModel.networkConnectivityLiveData
            )
            Row(Modifier.padding(start = 24.dp, end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Same label round trip as the filter: SortOptionMenu uses each SortOrder label as
                // the actionId, and first throws if an id matches no entry.
                SortOptionDropdown(
                    Modifier.weight(1f),
                    updateSortOption = { item -> viewModel.sortOption.value = SortOrder.entries.first { it.label == item.actionId } },
                    selectedSortOption = viewModel.sortOption,
                    networkConnectivityLiveData = viewModel.networkConnectivityLiveData
                )
                SearchFilterBar(Modifier, viewModel)
            }
        }
    }
}

/**
 * Header row showing the selected filter's text and the assignment count; tapping it sets
 * expanded, which composes ContentFilterMenu as a bottom sheet. On close, hide() runs in a
 * coroutine and expanded is reset only in invokeOnCompletion, so the sheet leaves the composition
 * after its hide animation rather than during it.
 */
@Composable
fun ContentFilterDropdown(
    modifier: Modifier = Modifier,
    contentFilterUiState: StateFlow<ContentFilterUiState?>,
    updateFilter: (SingleSelectionBottomSheetComposeList) -> Unit,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val expanded = remember { mutableStateOf(false) }
    val value = contentFilterUiState.collectAsState().value
    Row(
        modifier = Modifier
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
            .clickable { expanded.value = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when has to cover every AssignmentFilter entry plus null, so adding an entry breaks
        // compilation here. ASSIGNED and SELF_REQUESTED take labels from the UI state that may be
        // null, which the elvis in the Text below turns into an empty string; ALL_LEARNING always
        // uses a local string.
        val text = when (value?.selectedFilter) {
            null -> ""
            AssignmentFilter.ASSIGNED -> value.assignedLabel
            AssignmentFilter.ALL_LEARNING -> stringResource(id = R.string.all_learning)
            AssignmentFilter.SELF_REQUESTED -> value.selfRequestedLabel
        }
        Text(
            text = text ?: "",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 27.sp
        )
        // The count badge shows an empty string when the state or its assignmentCount is null, but
        // the gray rounded background and padding are still drawn.
        Text(
            text = value?.assignmentCount?.toString() ?: "",
            modifier = Modifier
                .padding(start = 8.dp)
                .background(colorResource(R.color.gray_background), RoundedCornerShape(6.dp))
                .padding(4.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp
        )
        Icon(
            painterResource(R.drawable.ic_down_arrow),
            "",
            Modifier.padding(start = 8.dp).size(24.dp)
        )
    }
    if (expanded.value) {
        // onDismissRequest only resets expanded, without calling hide. navigationAction and
        // onItemClick animate the sheet away first. onItemClick calls updateFilter at once,
        // alongside the hide animation, not after it.
        ContentFilterMenu(
            onDismissRequest = { expanded.value = false },
            navigationAction = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { expanded.value = false }
            },
            onItemClick = { item ->
                scope.launch { sheetState.hide() }.invokeOnCompletion { expanded.value = false }
                updateFilter(item)
            },
            sheetState = sheetState,
            contentFilterUiState = contentFilterUiState,
            networkConnectivityLiveData = networkConnectivityLiveData
        )
    }
}

/**
 * Builds the filter options for the bottom sheet. ALL_LEARNING is always first and is marked
 * selected only when it matches the current filter. The other two options join only when the state
 * exists, their label is non-null and their visibility flag is true. Each actionId is the enum
 * label, which ContentFilterDropdown's updateFilter turns back into an AssignmentFilter.
 */
@Composable
fun ContentFilterMenu(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    onItemClick: (SingleSelectionBottomSheetComposeList) -> Unit,
    sheetState: SheetState,
    contentFilterUiState: StateFlow<ContentFilterUiState?>,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
) {
    val uiState = contentFilterUiState.collectAsState().value
    val items = buildList {
        add(
            SingleSelectionBottomSheetComposeList(
                stringResource(R.string.all_learning),
                AssignmentFilter.ALL_LEARNING.label,
                isSelected = uiState?.selectedFilter == AssignmentFilter.ALL_LEARNING
            )
        )
        // Example: assignedLabel "Assigned" with isAssignedVisible true, and selfRequestedLabel
        // null, gives two items, All learning and Assigned; if uiState is still null, only All
        // learning is listed and none is selected.
        if (uiState != null && uiState.assignedLabel != null && uiState.isAssignedVisible)
            add(
                SingleSelectionBottomSheetComposeList(
                    uiState.assignedLabel,
                    AssignmentFilter.ASSIGNED.label,
                    isSelected = uiState.selectedFilter == AssignmentFilter.ASSIGNED
                )
            )
        if (uiState != null && uiState.selfRequestedLabel != null && uiState.isSelfRequestedVisible)
            add(
                SingleSelectionBottomSheetComposeList(
                    uiState.selfRequestedLabel,
                    AssignmentFilter.SELF_REQUESTED.label,
                    isSelected = uiState.selectedFilter == AssignmentFilter.SELF_REQUESTED
                )
            )
    }

    // onItemSelected looks the id up in the list just built. An id that matches no item is ignored
    // through firstOrNull rather than passed on.
    MoreOptionsDialog(
        onBackClicked = onDismissRequest,
        onAction = navigationAction,
        title = stringResource(id = R.string.action_menu_filter),
        items = items,
        onItemSelected = { id -> items.firstOrNull { it.actionId == id }?.let(onItemClick) },
        sheetState = sheetState,
        sheetProperties = ModalBottomSheetProperties()
    )
}

/**
 * Shown by MyLearningScreen when loading is done, no cards exist and the mediator reached the end
 * of pagination; the scroll modifier keeps it usable inside the PullToRefreshBox.
 */
@Composable
fun SearchEmptyState() {
    EmptyStateView(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        title = stringResource(R.string.search_no_result_found_title),
        description = stringResource(R.string.we_could_not_find_anything_matching_your_criteria),
        painter = painterResource(R.drawable.ic_empty_recent_history),
        fillHeight = true
    )
}

/**
 * Filter icon, drawn according to isFilterApplied, that opens FilterBottomSheet. Apply calls
 * viewModel.refresh() before starting the hide. On both dismiss and apply, openBottomSheet stays
 * true until the hide coroutine completes, so the sheet is removed only after it has animated
 * away.
 */
@Composable
fun SearchFilterBar(
    modifier: Modifier = Modifier,
    viewModel: MyLearningViewModel,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val openBottomSheet = remember { mutableStateOf(false) }
    val isFilterApplied = viewModel.isFilterApplied.collectAsState().value
    IconButton(onClick = { openBottomSheet.value = true }) {
        FilterIcon(isFilterApplied)
    }
    if (openBottomSheet.value) {
        val filterText = stringResource(R.string.acs_res_filter)
        FilterBottomSheet(
            title = filterText,
            sheetState = sheetState,
            viewModel = viewModel,
            onDismissRequest = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { openBottomSheet.value = false }
            },
            onApplyClick = {
                viewModel.refresh()
                scope.launch { sheetState.hide() }.invokeOnCompletion { openBottomSheet.value = false }
            }
        )
    }
}

/**
 * Collects selectedSmartCard with null as the start value and reruns SmartCardPersister each time
 * the card changes. A null card makes step return at once. The persister calls
 * setSelectedSmartCard(null) after storing, so a later choice of the same card can come through
 * again as a change.
 */
@Composable
fun HandleSharedEvents(
    viewModel: MyLearningViewModel,
    sharedViewModel: SharedViewModel
) {
    val sharedState = sharedViewModel.selectedSmartCard.collectAsState(null)
    val smartCard = sharedState.value
    LaunchedEffect(smartCard) {
        SmartCardPersister(smartCard, viewModel, sharedViewModel).step()
    }
}

/**
 * Screen for users without assigned learning: a Scaffold with an empty top bar around an
 * EmptyStateView whose action runs StartDiscoveringAction.
 */
@Composable
fun EmptyAssignedState(mainActivityViewModel: MainActivityViewModel) {
    Scaffold(
        topBar = {
        },
    ) { paddingValues ->
        val canOpenDiscover =
            GalaxyConfigHelper.config?.config?.mobileConfigDataModel?.topMenu?.discover?.visible == true
        EmptyStateView(
            modifier = Modifier.padding(paddingValues).padding(horizontal = 48.dp),
            title = stringResource(R.string.my_learning_empty_assigned_title),
            description = stringResource(R.string.my_learning_empty_assigned_description),
            painter = painterResource(R.drawable.ic_empty_state),
            showIcon = canOpenDiscover,
            actionText = stringResource(R.string.start_discovering),
            actionModifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            onAction = StartDiscoveringAction(mainActivityViewModel)
        )
    }
}

@Composable
fun MyLearningScreen(
    viewModel: MyLearningViewModel,
    navigation: NavigationHolder,
    sharedViewModel: SharedViewModel,
    mainActivityViewModel: MainActivityViewModel,
) {
    // hasAssignedLearning of null is treated like false. The early return happens before any
    // remember call, so none of the list state below exists in that case, and HandleSharedEvents
    // is not composed either.
    if (viewModel.hasAssignedLearning != true) {
        EmptyAssignedState(mainActivityViewModel)
        return
    }

    // topAppBarState is used only by exitScrollBehavior. The enter-always behaviour gets its own
    // state and a canScroll lambda that always returns true, so the two header parts collapse
    // independently.
    val topAppBarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState(), { true }, flingAnimationSpec = rememberSplineBasedDecay())
    val exitScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    val scope = rememberCoroutineScope()
    val smartCards = viewModel.smartCards.collectAsLazyPagingItems()
    val loadState = smartCards.loadState
    // Logs the combined load state on every recomposition of this function.
    HandlerLog.verbose("MyLearningScreen: " + smartCards.loadState)
    // Comes from LiveData, so it is null until the first value arrives; SearchTextSync treats null
    // like false.
    val isRefreshing = viewModel.isRefreshing.observeAsState()
    val isPullRefreshing = remember { mutableStateOf(false) }
    val mediator = loadState.mediator
    // With no remote mediator, both flags are false and the normal list branch is used. isOffline
    // is true only for a mediator refresh error whose cause is a FatalApiException; other errors
    // keep the list.
    val hasError = mediator?.refresh is LoadState.Error
    val isOffline = (mediator?.refresh as? LoadState.Error)?.error is FatalApiException
    // Nothing to show: loading finished (or a pull refresh is running) without any item and the end was reached
    val endReached = (loadState.refresh is LoadState.NotLoading || isExpanded(isPullRefreshing)) &&
        smartCards.itemCount == 0 &&
        mediator?.append?.endOfPaginationReached == true
    // Keyed on the refresh value, so the effect runs on first composition and on each change;
    // SearchTextSync does its work only when the value is true.
    LaunchedEffect(isRefreshing.value) {
        SearchTextSync(viewModel, smartCards, isRefreshing).sync()
    }
    // Both conditions must hold, because isOffline already implies hasError; in that case the full
    // error page replaces the header and list.
    if (hasError && isOffline) {
        RefreshableContent(smartCards)
    } else {
        Scaffold(
            modifier = Modifier
                .nestedScroll(exitScrollBehavior.nestedScrollConnection)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                ScreenHeader(
                    scrollBehavior,
                    viewModel,
                    exitScrollBehavior
                )
            },
            contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal),
        ) { paddingValues ->
            val pullToRefreshState = rememberPullToRefreshState()
            // Ends the pull-to-refresh indicator. Once the refresh state is NotLoading or Error,
            // the flag drops back to false.
            val refreshLoadState = smartCards.loadState.refresh
            LaunchedEffect(refreshLoadState) {
                if (refreshLoadState !is LoadState.Loading) {
                    isPullRefreshing.value = false
                }
            }
            // Trace: the pull sets isPullRefreshing to true, this key flips to true, refresh()
            // runs and the refresh state becomes Loading. When it later leaves Loading, the effect
            // above clears the flag and the key returns to false without calling refresh. While
            // the flag is true, endReached can hold even if the refresh state is not NotLoading,
            // so an empty result keeps showing SearchEmptyState during the pull.
            val pullRefreshRequested = isExpanded(isPullRefreshing)
            LaunchedEffect(pullRefreshRequested) {
                if (pullRefreshRequested) {
                    smartCards.refresh()
                }
            }
            // The card list and the empty state share one PullToRefreshBox, so the pull gesture
            // works in both. The box is padded by the Scaffold padding so content starts below the
            // header.
            ScreenContainer(color = colorResource(R.color.gray_background)) {
                PullToRefreshBox(
                    isRefreshing = isPullRefreshing.value,
                    onRefresh = {
                        scope.launch { isPullRefreshing.value = true }
                    },
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    state = pullToRefreshState
                ) {
                    if (endReached) {
                        SearchEmptyState()
                    } else {
                        SmartCardItems(smartCards, navigation, viewModel)
                    }
                }
            }

            // Composed after the list inside the Scaffold content, so the dimming overlay draws on
            // top of the cards.
            SearchOverlay(viewModel, paddingValues)
        }
    }
    // Runs on both the error branch and the list branch, but not for the empty-assigned state,
    // which returns earlier.
    HandleSharedEvents(viewModel, sharedViewModel)
}

/**
 * Reads the state's value; when called during composition, the caller recomposes when that value
 * changes.
 */
fun isExpanded(expandedState: MutableState<Boolean>) = expandedState.value

/**
 * Search field bound to queryInputView. Typing only updates that flow, and the IME Search action
 * copies the text into searchKeyword. isSearchFocused is driven by soft keyboard visibility, read
 * from the root window insets, not by the field's own focus.
 */
@Composable
fun SearchBar(viewModel: MyLearningViewModel) {
    val value = viewModel.queryInputView.collectAsState().value
    val view = LocalView.current
    val expandedState = remember { mutableStateOf(false) }
    // Tracks whether the soft keyboard is shown
    DisposableEffect(view) {
        // Runs on every global layout pass. Missing root insets count as keyboard hidden, because
        // the comparison is made against true.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            expandedState.value =
                ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener on dispose, or when the view changes, stops it from writing into
        // state after this composable is gone.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    val isKeyboardVisible = expandedState.value
    // Keyed on the boolean, so the StateFlow is written only when visibility actually flips, not
    // on every layout pass.
    LaunchedEffect(isKeyboardVisible) {
        viewModel.isSearchFocused.value = isKeyboardVisible
    }
    val context = LocalContext.current

    SearchComponents.textField(
        modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 19.dp, bottom = 16.dp),
        value = value,
        placeholder = stringResource(R.string.search_for_learnings),
        keyboardActions = KeyboardActions(onSearch = {
            context.hideKeyboard()
            viewModel.searchKeyword.value = value
        }),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        onValueChange = {
            viewModel.queryInputView.value = it
        },
    )
}

/**
 * Column with the clear/back button on top, in a Surface with a 5 dp shadow and zIndex 1 so it
 * draws over the SearchHeader toolbars below it.
 */
@Composable
fun ScreenHeader(
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: MyLearningViewModel,
    exitScrollBehavior: TopAppBarScrollBehavior,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Surface(
            modifier = Modifier.zIndex(1f),
            shadowElevation = 5.dp
        ) {
            ClearSearchButton(viewModel)
        }
        SearchHeader(
            scrollBehavior = scrollBehavior,
            viewModel = viewModel,
            exitScrollBehavior = exitScrollBehavior
        )
    }
}

/**
 * Error page with its own pull-to-refresh, following the same flag pattern as MyLearningScreen but
 * with a local flag. When the next refresh no longer ends in FatalApiException, MyLearningScreen
 * switches to the list branch and this view leaves the composition.
 */
@Composable
fun RefreshableContent(
    smartCards: LazyPagingItems<SmartCardModel>,
) {
    Scaffold(
        content = { paddingValues ->
            val isRefreshing = remember { mutableStateOf(false) }
            val pullToRefreshState = rememberPullToRefreshState()
            val scope = rememberCoroutineScope()
            val refreshLoadState = smartCards.loadState.refresh
            LaunchedEffect(refreshLoadState) {
                // Any refresh state other than Loading, success or another error, ends the
                // indicator.
                if (refreshLoadState !is LoadState.Loading) {
                    isRefreshing.value = false
                }
            }
            val refreshRequested = isRefreshing.value
            LaunchedEffect(refreshRequested) {
                if (refreshRequested) {
                    smartCards.refresh()
                }
            }
            PullToRefreshBox(
                isRefreshing = isRefreshing.value,
                onRefresh = {
                    scope.launch { isRefreshing.value = true }
                },
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                state = pullToRefreshState
            ) {
                ErrorMessage()
            }
        }
    )
}

/**
 * Dims the list with 15% dark gray while the keyboard is up and the keyword is blank. The overlay
 * is clickable, so it takes taps that would otherwise reach the cards, and a tap calls
 * context.hideKeyboard().
 */
@Composable
fun SearchOverlay(
    viewModel: MyLearningViewModel,
    paddingValues: PaddingValues,
) {
    val value = viewModel.isSearchFocused.collectAsState().value
    val context = LocalContext.current
    val query = viewModel.searchKeyword.collectAsState().value
    // Once a non-blank keyword is set, the overlay disappears even with the keyboard still open,
    // leaving the results usable.
    if (value && query.isBlank())
        Box(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color.DarkGray.copy(alpha = .15f))
                .clickable(
                    onClick = {
                        context.hideKeyboard()
                    }
                )
        )
}

/**
 * Lazily lists the cards by index up to itemCount; each index is read through
 * SmartCardItemRenderer, which lets paging see which positions are in view.
 */
@Composable
fun SmartCardItems(
    smartCards: LazyPagingItems<SmartCardModel>,
    navigation: NavigationHolder,
    viewModel: MyLearningViewModel,
) {
    val context = LocalContext.current
    LazyColumn(Modifier.padding(horizontal = 8.dp)) {
        items(smartCards.itemCount) { index ->
            SmartCardItemRenderer(smartCards, viewModel, navigation, context, index)
        }
    }
}

/**
 * Sort control: the icon and the label each open SortOptionMenu. Unlike the filter menu, the menu
 * is composed inside this Row. Closing after a choice hides the sheet first and resets expanded on
 * completion, while updateSortOption runs at once.
 */
@Composable
fun SortOptionDropdown(
    modifier: Modifier,
    updateSortOption: (SingleSelectionBottomSheetComposeList) -> Unit,
    selectedSortOption: StateFlow<SortOrder>,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val expanded = remember { mutableStateOf(false) }
    val value = selectedSortOption.collectAsState().value
    // The when must be exhaustive over SortOrder, so a new sort order needs a string here and an
    // item in SortOptionMenu.
    val text = when (value) {
        SortOrder.DUE_DATE_EARLIEST -> stringResource(R.string.sort_due_date_earliest)
        SortOrder.ASSIGNED_DATE_MOST_RECENT -> stringResource(R.string.sort_assigned_date_most_recent)
        SortOrder.DURATION_HIGH_TO_LOW -> stringResource(R.string.sort_duration_high_low)
        SortOrder.DURATION_LOW_TO_HIGH -> stringResource(R.string.sort_duration_low_high)
        SortOrder.START_DATE_MOST_RECENT -> stringResource(R.string.sort_start_date_most_recent)
    }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painterResource(R.drawable.ic_new_sort_action),
            "",
            Modifier.size(24.dp).clickable { expanded.value = true },
            tint = Color(0xFF000000)
        )
        Box(Modifier.weight(1f).padding(start = 8.dp)) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterStart).clickable { expanded.value = true },
                fontSize = 14.sp,
                lineHeight = 21.sp
            )
        }
        if (expanded.value) {
            SortOptionMenu(
                onDismissRequest = { expanded.value = false },
                navigationAction = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { expanded.value = false }
                },
                onItemClick = { item ->
                    scope.launch { sheetState.hide() }.invokeOnCompletion { expanded.value = false }
                    updateSortOption(item)
                },
                sheetState = sheetState,
                selectedSortOption = selectedSortOption,
                networkConnectivityLiveData = networkConnectivityLiveData
            )
        }
    }
}

/**
 * Fixed list of the five sort orders, in the same order as the labels in SortOptionDropdown. Only
 * the entry equal to the current value is marked selected. Each actionId is the enum label, which
 * updateSortOption maps back to a SortOrder.
 */
@Composable
fun SortOptionMenu(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    navigationAction: () -> Unit,
    onItemClick: (SingleSelectionBottomSheetComposeList) -> Unit,
    sheetState: SheetState,
    selectedSortOption: StateFlow<SortOrder>,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
) {
    val uiState = selectedSortOption.collectAsState().value
    val items = listOf(
        SingleSelectionBottomSheetComposeList(
            stringResource(R.string.sort_due_date_earliest),
            SortOrder.DUE_DATE_EARLIEST.label,
            isSelected = uiState == SortOrder.DUE_DATE_EARLIEST
        ),
        SingleSelectionBottomSheetComposeList(
            stringResource(R.string.sort_assigned_date_most_recent),
            SortOrder.ASSIGNED_DATE_MOST_RECENT.label,
            isSelected = uiState == SortOrder.ASSIGNED_DATE_MOST_RECENT
        ),
        SingleSelectionBottomSheetComposeList(
            stringResource(R.string.sort_duration_high_low),
            SortOrder.DURATION_HIGH_TO_LOW.label,
            isSelected = uiState == SortOrder.DURATION_HIGH_TO_LOW
        ),
        SingleSelectionBottomSheetComposeList(
            stringResource(R.string.sort_duration_low_high),
            SortOrder.DURATION_LOW_TO_HIGH.label,
            isSelected = uiState == SortOrder.DURATION_LOW_TO_HIGH
        ),
        SingleSelectionBottomSheetComposeList(
            stringResource(R.string.sort_start_date_most_recent),
            SortOrder.START_DATE_MOST_RECENT.label,
            isSelected = uiState == SortOrder.START_DATE_MOST_RECENT
        )
    )

    // An id that matches no listed item is dropped through firstOrNull instead of reaching
    // onItemClick.
    MoreOptionsDialog(
        onBackClicked = onDismissRequest,
        onAction = navigationAction,
        title = stringResource(id = R.string.res_sort_by),
        items = items,
        onItemSelected = { id -> items.firstOrNull { it.actionId == id }?.let(onItemClick) },
        sheetState = sheetState,
        sheetProperties = ModalBottomSheetProperties()
    )
}
