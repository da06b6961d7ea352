/*
 * Builds the channels screen: a scaffold whose top bar title comes from the galaxy config, over
 * tabbed paged channel lists with a sort and filter bar above them. ChannelTabs maps each tab
 * label to its list content. Each tab's content calls setListType only while selectedTabIndex
 * equals that tab's position. The resulting list type decides which controls and sheets
 * ChannelSortingFilters enables. The three bottom sheets write choices back to the view model and
 * close through callbacks that clear flags owned by ChannelSortingFilters. ChannelList wraps each
 * paged list in pull-to-refresh and hands the refresh work to DelayedFilterToggle.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlinx.coroutines.flow.update

/**
 * Draws the sort control (icon plus label) and the filter control for the current list type, and
 * hosts the sort, filter and custom-carousel sheets, each shown while its boolean flag is true.
 * The bar is not drawn at all while the list type is ALL or UNFOLLOWED and that list has no items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelSortingFilters(
    viewModel: ChannelListViewModel
) {
    // One sheet state is shared by all three sheets, and skipPartiallyExpanded makes each open
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showFilterSheet by remember { mutableStateOf(false) }
    var showCustomCarouselSheet by remember { mutableStateOf(false) }
    var showSortSheet by remember { mutableStateOf(false) }
    val customCarousels by viewModel.carouselsFlow.collectAsState()
    val customCarouselMap by viewModel.channels.collectAsState()
    val selectedCarousel by viewModel.selectedCarousel.collectAsState()
    // Both labels are seeded once from the view model's current selectedSort and then changed only
    // by the sheet callbacks, because remember keeps the first value across recompositions.
    var selectedSortLabel by remember { mutableStateOf(viewModel.channelSorting.value.selectedSort) }
    var selectedFilterLabel by remember { mutableStateOf(viewModel.carouselSorting.value.selectedSort) }
    // Both indices are used only to pick the filter icon below: zero gives the plain icon, any
    // other value the applied one.
    val followedFilterIndex by viewModel.pageIndex.collectAsState()
    val customCarouselFilterIndex by viewModel.followedCountFlow.collectAsState()
    val selectedFilter by viewModel.listTypeFlow.collectAsState()
    // All three paged flows are collected here to read their item counts for the visibility and
    // enablement rules.
    val unfollowedItems = viewModel.unfollowedChannelsFlow.collectAsLazyPagingItems()
    val allItems = viewModel.allChannelsFlow.collectAsLazyPagingItems()
    val followedItems = viewModel.followedChannelsFlow.collectAsLazyPagingItems()
    // For example, with UNFOLLOWED selected and zero unfollowed items this is true and the whole
    // bar is hidden; FOLLOWED and CUSTOM_CAROUSELS never count as empty here.
    val isChannelListEmpty = selectedFilter == ChannelFilterType.UNFOLLOWED && unfollowedItems.itemCount == 0 ||
            selectedFilter == ChannelFilterType.ALL && allItems.itemCount == 0
    // Case by case: FOLLOWED is enabled only with at least one followed item, CUSTOM_CAROUSELS is
    // never enabled, and ALL and UNFOLLOWED are always enabled through the third clause, so the
    // unfollowed item count does not change the result.
    val isSortEnabled = selectedFilter == ChannelFilterType.FOLLOWED && followedItems.itemCount > 0 ||
            selectedFilter == ChannelFilterType.UNFOLLOWED && unfollowedItems.itemCount > 0 ||
            selectedFilter != ChannelFilterType.CUSTOM_CAROUSELS && selectedFilter != ChannelFilterType.FOLLOWED
    // Filtering is enabled for FOLLOWED, and for CUSTOM_CAROUSELS only when the carousel map from
    // viewModel.channels is non-null and non-empty; ALL and UNFOLLOWED always get the disabled
    // icon.
    val isFilterEnabled = selectedFilter == ChannelFilterType.CUSTOM_CAROUSELS && !customCarouselMap.isNullOrEmpty() ||
            selectedFilter == ChannelFilterType.FOLLOWED
    // The sort sheet hides when closed or when the selection handler passes false; the label
    // callback updates the text beside the sort icon.
    if (showSortSheet) {
        SortBottomSheet(
            viewModel,
            sheetState,
            onCloseBottomSheet = {
                showSortSheet = false
            },
            onSelectedSort = {
                selectedSortLabel = it
            }, showSortBottomSheet = {
                showSortSheet = it
            }
        )
    }
    // The filter sheet only closes itself; its label callback stores the picked index string in
    // selectedFilterLabel.
    if (showFilterSheet) {
        FilterBottomSheet(
            viewModel,
            sheetState,
            onSelectedFilter = {
                selectedFilterLabel = it
            },
            onCloseBottomSheet = {
                showFilterSheet = false
            }
        )
    }
    // The carousel sheet needs both its flag and a non-null selectedCarousel, so it leaves the
    // screen if the selection becomes null while it is open.
    if (showCustomCarouselSheet && selectedCarousel != null) {
        CustomCarouselSheet(
            viewModel,
            sheetState,
            customCarousels,
            onCloseBottomSheet = {
                showCustomCarouselSheet = false
            }
        )
    }
    if (!isChannelListEmpty) {
        androidx.compose.material.Surface(color = colorResource(R.color.gray_background)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.gray_background))
                    .padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp,
                        bottom = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Sort
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Icon and label share the same tap rule; while sorting is disabled both stay
                    // visible but greyed out, and taps are ignored.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_new_sort_action),
                        contentDescription = stringResource(R.string.content_desc_sort_by),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clickable {
                                if (isSortEnabled) {
                                    showSortSheet = true
                                }
                            },
                        tint = if (isSortEnabled) Color(0xFF000000) else colorResource(R.color.disabled_button_color)
                    )
                    // A null label gives empty text and an empty content description.
                    Text(
                        text = selectedSortLabel ?: "",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .semantics { contentDescription = selectedSortLabel ?: "" }
                            .clickable {
                                if (isSortEnabled) {
                                    showSortSheet = true
                                }
                            },
                        color = if (isSortEnabled) Color(0xFF000000) else colorResource(R.color.disabled_button_color),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 21.sp
                        )
                    )
                }
                // Filter icon shows the "applied" variant when a filter is active for the current list
                val filterIcon = if (selectedFilter == ChannelFilterType.CUSTOM_CAROUSELS) {
                    // Under CUSTOM_CAROUSELS the icon follows customCarouselFilterIndex (from
                    // followedCountFlow); under FOLLOWED it follows followedFilterIndex (from
                    // pageIndex). For example, pageIndex 2 under FOLLOWED shows the applied icon,
                    // and pageIndex 0 the plain one.
                    if (customCarouselFilterIndex != 0) {
                        painterResource(id = R.drawable.goal_filter_menu_applied)
                    } else {
                        painterResource(id = R.drawable.goal_filter_menu)
                    }
                } else if (selectedFilter == ChannelFilterType.FOLLOWED) {
                    if (followedFilterIndex == 0) {
                        painterResource(id = R.drawable.goal_filter_menu)
                    } else {
                        painterResource(id = R.drawable.goal_filter_menu_applied)
                    }
                } else {
                    painterResource(id = R.drawable.goal_filter_menu)
                }
                // When disabled, an Icon with the disabled tint and no click handler is drawn;
                // when enabled, an Image is drawn, so the drawable keeps its own colours untinted.
                if (!isFilterEnabled) {
                    Icon(
                        painter = filterIcon,
                        contentDescription = stringResource(R.string.action_menu_filter),
                        modifier = Modifier.padding(end = 8.dp),
                        tint = colorResource(R.color.disabled_button_color)
                    )
                } else {
                    Image(
                        painter = filterIcon,
                        contentDescription = stringResource(R.string.action_menu_filter),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clickable {
                                // In the carousel list a tap opens the carousel sheet only when a
                                // carousel is selected; the else branch is reached only for
                                // FOLLOWED, which opens the filter sheet.
                                if (selectedFilter == ChannelFilterType.CUSTOM_CAROUSELS) {
                                    if (selectedCarousel != null) {
                                        showCustomCarouselSheet = true
                                    }
                                } else {
                                    showFilterSheet = true
                                }
                            }
                    )
                }
            }
        }
    }
}

/**
 * The effect restarts whenever the shared selection changes. A null selection does nothing. A
 * non-null one is followed and then reset to null, which triggers one more run that does nothing.
 */
@Composable
fun ObserveSelectedChannel(sharedViewModel: SharedViewModel, viewModel: ChannelListViewModel) {
    val selected by sharedViewModel.selectedChannel.collectAsState(initial = null)
    LaunchedEffect(selected) { ChannelSelectionEffect(selected, viewModel, sharedViewModel) }
}

/**
 * Scaffold with a shadowed top bar and the given snackbar host; the body is the tabbed channel
 * lists laid out inside the scaffold's padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelsScreen(
    viewModel: ChannelListViewModel,
    snackBarHostState: SnackbarHostState,
    onBackClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onChannelItemClick: (Int) -> Unit
) {
    // Dynamic title from galaxy config with fallback
    val originalTitle = stringResource(R.string.channels_label)
    // Any null link in the config chain, or a blank localizedLabel, yields the channels_label
    // string instead.
    val galaxyConfig = GalaxyConfigHelper.config
    val channelsTitle =
        galaxyConfig?.config?.mobileConfigDataModel?.meTabV2?.meTabContent?.myContent?.myChannels?.let {
            val labelKey = if (it.localizedLabel.isBlank()) originalTitle else it.localizedLabel
            labelKey
        } ?: originalTitle
    Scaffold(
        topBar = {
            Surface(shadowElevation = 5.dp) {
                ChannelsTopBar(channelsTitle, onBackClicked, onSearchClicked)
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState)
        }
    ) { padding ->
        ChannelTabs(viewModel, padding, onChannelItemClick)
    }
}

/**
 * Full-size spinner, centred, with 16dp padding.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Builds the map from tab label to content, then the pager. Tabs come in this order: all channels,
 * followed (labelled by the current filter name), custom carousels only when carousels exist, then
 * unfollowed.
 */
@Composable
fun ChannelTabs(
    viewModel: ChannelListViewModel,
    padding: PaddingValues,
    onChannelItemClick: (Int) -> Unit
) {

    // Sort options and followed-list filter names are read from string arrays and written into
    // sortingState on each composition of this function; the sheets and the followed tab label
    // read them from there.
    viewModel.sortingState.update {
        ChannelSortFilterList(
            channelSortingList = stringArrayResource(id = R.array.channel_list_sort_options).toList(),
            myChannelFilterList = stringArrayResource(id = R.array.my_channel_list_filters).toList()
        )
    }
    val followedSortInfo = viewModel.sortingState.collectAsState()
    viewModel.isEmpty.value = false
    // The pager starts on index 1, the followed tab.
    var selectedTabIndex by remember { mutableStateOf(1) }
    // buildMap keeps insertion order, which fixes the tab order; because the map is keyed by
    // label, two equal labels would merge into a single tab.
    val tabsContent: Map<String, @Composable () -> Unit> = buildMap {
        put(stringResource(id = R.string.discover_tab_all_channels)) {
            // Each tab's content reports its list type only while its position is the selected
            // one, which keeps listTypeFlow in step with the visible tab.
            if (selectedTabIndex == 0) {
                viewModel.setListType(ChannelFilterType.ALL)
            }
            ChannelList(viewModel.allChannelsFlow.collectAsLazyPagingItems(), viewModel, onChannelItemClick)
        }
        val pageIndex by viewModel.pageIndex.collectAsState()
        val customCarouselMap by viewModel.channels.collectAsState()
        // The followed tab is labelled with the filter name at pageIndex, so choosing a filter in
        // the filter sheet renames this tab; pageIndex must stay within myChannelFilterList, or
        // this lookup throws.
        put(followedSortInfo.value.myChannelFilterList[pageIndex]) {
            if (selectedTabIndex == 1) {
                viewModel.setListType(ChannelFilterType.FOLLOWED)
            }
            // remember keeps the same followedChannelsFlow instance across recompositions of this
            // tab, while the other tabs read their flow property on each composition.
            val followedChannelsFlow = remember { viewModel.followedChannelsFlow }
            ChannelList(followedChannelsFlow.collectAsLazyPagingItems(), viewModel, onChannelItemClick)
        }
        // The custom carousels tab exists only while the carousel map is non-null and non-empty.
        if (customCarouselMap?.isNotEmpty() == true) {
            put(stringResource(id = R.string.custom_carousels)) {
                if (selectedTabIndex == 2) {
                    viewModel.setListType(ChannelFilterType.CUSTOM_CAROUSELS)
                }
                ChannelList(viewModel.customCarouselChannelsFlow.collectAsLazyPagingItems(), viewModel, onChannelItemClick)
            }
        }
        put(stringResource(id = R.string.unfollowed)) {
            // The unfollowed tab's position shifts with the carousels tab: index 3 when it is
            // present, index 2 when it is absent.
            if (customCarouselMap?.isNotEmpty() == true) {
                if (selectedTabIndex == 3) {
                    viewModel.setListType(ChannelFilterType.UNFOLLOWED)
                }
            } else {
                if (selectedTabIndex == 2) {
                    viewModel.setListType(ChannelFilterType.UNFOLLOWED)
                }
            }
            ChannelList(viewModel.unfollowedChannelsFlow.collectAsLazyPagingItems(), viewModel, onChannelItemClick)
        }
    }
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(padding),
    ) {
        // ScreenPager receives the sort and filter bar through preTabSelected and reports tab taps
        // back into selectedTabIndex.
        ScreenPager(
            modifier = Modifier.padding(top = 17.dp, end = 16.dp, bottom = 17.dp),
            content = tabsContent,
            tabSpacing = 16.dp,
            selectedTabIndex = selectedTabIndex,
            onTabSelected = { selectedTabIndex = it },
            preTabSelected = {
                ChannelSortingFilters(viewModel)
            }
        )
    }
}

/**
 * Lists the given carousels with the one whose id matches the current selection checked; a pick
 * stores that carousel, passes it and its index to setCustomSorting, then closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomCarouselSheet(
    viewModel: ChannelListViewModel,
    sheetState: SheetState,
    customCarouselList: List<DiscoverCarousel>,
    onCloseBottomSheet: () -> Unit
) {
    var selectedCarousel by remember { mutableStateOf<DiscoverCarousel?>(null) }
    var selectedIndex = remember { mutableStateOf(0) }
    // The check mark starts from defaultSorting and compares ids, so a different carousel object
    // with the same id still shows as selected.
    var selectedSort = remember { mutableStateOf<DiscoverCarousel?>(viewModel.defaultSorting.value.selectedSort) }
    // Whenever the list changes, an empty list clears both selections to null, and a non-empty one
    // restores defaultSorting's value and makes the first carousel the selected one.
    LaunchedEffect(customCarouselList) {
        if (customCarouselList.isNotEmpty()) {
            selectedCarousel = customCarouselList[0]
            selectedSort.value = viewModel.defaultSorting.value.selectedSort
        } else {
            selectedCarousel = null
            selectedSort.value = null

        }
    }
    // Titles prefer defaultLabel, then label, then empty text. The list index serves as the action
    // id and is parsed back with toInt; for example, picking the third row gives "2" and
    // customCarouselList[2].
    val items = customCarouselList.mapIndexed { index, carousel ->
        SingleSelectionBottomSheetComposeList(
            title = carousel.defaultLabel ?: carousel.label ?: "",
            actionId = index.toString(),
            isSelected = selectedSort.value?.id == carousel.id
        )
    }
    // Back and the dialog action both just close the sheet without changing the selection.
    MoreOptionsDialog(
        onBackClicked = onCloseBottomSheet,
        onAction = onCloseBottomSheet,
        title = stringResource(R.string.acs_res_filter),
        items = items,
        onItemSelected = { id ->
            selectedIndex.value = id.toInt()
            selectedCarousel = customCarouselList[selectedIndex.value]
            selectedSort.value = selectedCarousel
            viewModel.setCustomSorting(selectedCarousel, selectedIndex.value)
            onCloseBottomSheet()
        },
        sheetState = sheetState,
        sheetProperties = viewModel.sheetProperties,
    )
}

/**
 * Shows the followed-list filter names from sortingState with the one at pageIndex checked. A pick
 * passes its index to viewModel.onItemSelected, reports the index string (not the title) to
 * onSelectedFilter, then closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    viewModel: ChannelListViewModel,
    sheetState: SheetState,
    onSelectedFilter: (String) -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    val sortData = viewModel.sortingState.collectAsState()
    val items = sortData.value.myChannelFilterList.mapIndexed { index, item ->
        SingleSelectionBottomSheetComposeList(
            title = item,
            actionId = index.toString(),
            isSelected = viewModel.pageIndex.value == index
        )
    }
    MoreOptionsDialog(
        onBackClicked = {
            onCloseBottomSheet()
        },
        onAction = {
            onCloseBottomSheet()
        },
        title = stringResource(R.string.acs_res_filter),
        items = items,
        onItemSelected = { itemId ->
            viewModel.onItemSelected(itemId.toInt())
            onSelectedFilter(itemId)
            onCloseBottomSheet()
        },
        sheetState = sheetState,
        sheetProperties = viewModel.sheetProperties
    )
}

/**
 * Lists channelSortingList with the option at sortIndexFlow checked, using each option's index as
 * its action id. A pick is handed to SortOptionSelectedHandler together with the label and
 * visibility callbacks; this lambda does not call onCloseBottomSheet itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortBottomSheet(
    viewModel: ChannelListViewModel,
    sheetState: SheetState,
    onCloseBottomSheet: () -> Unit,
    onSelectedSort: (String) -> Unit,
    showSortBottomSheet: (Boolean) -> Unit
) {
    val sortingData = viewModel.sortingState.collectAsState()
    val items =
        sortingData.value.channelSortingList.mapIndexed { index, item ->
            SingleSelectionBottomSheetComposeList(
                title = item,
                actionId = index.toString(),
                isSelected = viewModel.sortIndexFlow.value == index
            )
        }
    MoreOptionsDialog(
        onBackClicked = {
            onCloseBottomSheet()
        },
        onAction = {
            onCloseBottomSheet()
        },
        title = stringResource(R.string.res_sort_by),
        items = items,
        onItemSelected = { itemId ->
            // The label shown takes the option's title (online only; offline the sheet stays)
            items.firstOrNull { it.actionId == itemId }?.let { SortOptionSelectedHandler(viewModel, onSelectedSort, showSortBottomSheet)(it) }
        },
        sheetState = sheetState,
        sheetProperties = viewModel.sheetProperties
    )
}


/**
 * Wraps one paged channel list in pull-to-refresh. Pulling sets isRefreshing, which restarts the
 * effect that runs DelayedFilterToggle. When offline, that call sets showErrorMessage, so the next
 * composition requests the offline toast and resets the flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelList(
    channelList: LazyPagingItems<ChannelItemUiModel>,
    viewModel: ChannelListViewModel,
    onChannelItemClick: (Int) -> Unit
) {
    val showErrorMessage = remember { mutableStateOf(false) }
    val isRefreshing = remember { mutableStateOf(false) }
    val showRefreshErrorMessage = remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullToRefreshState()
    // Recomputed only when loadState changes; it is true while the paged list's refresh load is
    // running and is passed to the content as showLoadMore.
    val showHeaderLoading = remember(channelList.loadState) {
        channelList.loadState.refresh is LoadState.Loading
    }
    // The flag is cleared in the same composition that requests the toast, so the toast is
    // requested once per offline refresh.
    if (showErrorMessage.value) {
        OfflineToast.Show()
        showErrorMessage.value = false
    }
    val context = LocalContext.current
    // Keyed on isRefreshing: a true value runs the reload or offline path, after which
    // DelayedFilterToggle sets it back to false after 500 ms, restarting this effect with nothing
    // to do.
    LaunchedEffect(isRefreshing.value) {
        DelayedFilterToggle(context, viewModel, isRefreshing, showErrorMessage)
    }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    androidx.compose.material.Surface(color = colorResource(R.color.gray_background)) {
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = { isRefreshing.value = true },
            modifier = Modifier.fillMaxSize(),
            state = pullRefreshState,
            contentAlignment = Alignment.TopCenter
        ) {
            // The content object shares the refresh state, the error flag and the list state with
            // this function; it is built anew on each composition and drawn with Content().
            ChannelListPullToRefreshContent(
                navigator = viewModel,
                listState = listState,
                channels = channelList,
                isLoading = showRefreshErrorMessage,
                isRefreshing = isRefreshing,
                onChannelClick = onChannelItemClick,
                scope = scope,
                showLoadMore = showHeaderLoading
            ).run { Content() }
        }
    }
}
