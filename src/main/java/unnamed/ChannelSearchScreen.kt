package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import com.zalnovik.learning.models.filter.ListType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelSearchScreen(
    channelItemClickCallBack: ((SmartCardModel, isFavoriteChannel: Boolean, isPublicChannel: Boolean, isNotificationOpen: Boolean) -> Unit),
    viewModel: SearchViewModel,
    channelViewModel: ChannelListViewModel2,
    sharedViewModel: SharedViewModel
) {
    val scope = rememberCoroutineScope()
    // Nothing here writes to this state, so the relevance button stays disabled.
    val isSortEnabled by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showFilterSheet = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val isFilterApplied by channelViewModel.isFilterApplied.collectAsState()
    val loaded by channelViewModel.loadingFlag.collectAsState()
    // SearchBar draws nothing. It reapplies the current search text each time this branch composes
    // while the loading flag is true, and setApplying(false) runs right after it.
    if (loaded) {
        SearchBar(viewModel)
        channelViewModel.setApplying(false)
    }
    val channels = channelViewModel.pagingFlow.collectAsLazyPagingItems()
    // This is recomputed only when the load state object changes. It is true only during a
    // refresh, not during an append.
    val isRefreshing = remember(channels.loadState) {
        channels.loadState.refresh is LoadState.Loading
    }
    val lazyListState = rememberLazyListState()
    val aggregations by channelViewModel.aggregationsFlow.collectAsState()

    // Rebuilds the filter list whenever new search aggregations arrive
    LaunchedEffect(aggregations) {
        // The sheet is closed whenever the aggregations change, so it is never showing options
        // from a previous result set.
        showFilterSheet.value = false
        try {
            // A fresh list is published empty first. Type is always the first bean; collaborator
            // and curator beans follow only when they have buckets.
            channelViewModel.filterBeans = ArrayList()
            channelViewModel.filterListFlow.update { channelViewModel.filterBeans }
            val typeOptions = MutableStateFlow(
                listOf(
                    FilterOption(ChannelFilterKey.PRIVATE.value, titleRes = R.string.res_private_tag),
                    FilterOption(ChannelFilterKey.PUBLIC.value, titleRes = R.string.channel_public)
                )
            )
            val typeConfig = FilterOptionsConfigBean(
                isSearchable = false,
                showSelectAll = false,
                listType = ListType.MULTI_SELECTION,
                options = typeOptions
            )
            channelViewModel.filterBeans.add(
                FilterBean(
                    isSelected = false,
                    key = ChannelFilterKey.TYPE.value,
                    titleRes = R.string.type,
                    optionsConfig = typeConfig
                )
            )
            // This reads the flow's current value, which can be newer than the aggregations key
            // that started this effect.
            val aggregationData = channelViewModel.aggregationsFlow.value
            if (aggregationData != null) {
                val collaboratorOptions = ArrayList<FilterOption>()
                aggregationData.collaborators?.filtered?.values?.buckets?.forEach { bucket ->
                    val key = bucket.key
                    val docCount = bucket.docCount
                    // The label shows the bucket key with its document count, so key "sales" with
                    // 4 documents reads "sales (4)".
                    collaboratorOptions.add(FilterOption(key, "$key ($docCount)"))
                }
                // With no buckets, no collaborator bean is added, so the sheet has no empty
                // section for it.
                if (collaboratorOptions.isNotEmpty()) {
                    val collaboratorConfig = FilterOptionsConfigBean(
                        isSearchable = true,
                        showSelectAll = false,
                        listType = ListType.MULTI_SELECTION,
                        options = MutableStateFlow(collaboratorOptions)
                    )
                    channelViewModel.filterBeans.add(
                        FilterBean(
                            isSelected = false,
                            key = ChannelFilterKey.COLLABORATOR.value,
                            titleRes = R.string.res_collaborators,
                            optionsConfig = collaboratorConfig
                        )
                    )
                }
                val curatorOptions = ArrayList<FilterOption>()
                aggregationData.curators?.filtered?.values?.buckets?.forEach { bucket ->
                    val key = bucket.key
                    val docCount = bucket.docCount
                    curatorOptions.add(FilterOption(key, "$key ($docCount)"))
                }
                // Same rule as for collaborators: no buckets means no curator bean.
                if (curatorOptions.isNotEmpty()) {
                    val curatorConfig = FilterOptionsConfigBean(
                        isSearchable = true,
                        showSelectAll = false,
                        listType = ListType.MULTI_SELECTION,
                        options = MutableStateFlow(curatorOptions)
                    )
                    channelViewModel.filterBeans.add(
                        FilterBean(
                            isSelected = false,
                            key = ChannelFilterKey.CURATOR.value,
                            titleRes = R.string.res_curators,
                            optionsConfig = curatorConfig
                        )
                    )
                }
            }
            channelViewModel.filterListFlow.update { channelViewModel.filterBeans }
            channelViewModel.refreshFilters()
        } catch (e: Exception) {
            Logger.d("Error while setting global search filter data: ${e.message}")
        }
    }

    // Each new refresh returns the list to its first item.
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            lazyListState.scrollToItem(0)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray_background), shape = RectangleShape)
    ) {
        // During a refresh the progress bar takes the place of the top divider.
        if (channels.loadState.refresh is LoadState.Loading) {
            LoadingIndicator()
        } else {
            HorizontalDivider(color = colorResource(id = R.color.gray_separator_light))
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .maxContentWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(
                onClick = {},
                modifier = Modifier.wrapContentWidth(),
                enabled = isSortEnabled,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Black,
                    disabledContentColor = colorResource(id = R.color.disabled_text_color)
                )
            ) {
                RelevanceSortLabel()
            }
            // The filter button is disabled with zero loaded items. When enabled, a tap opens the
            // sheet only if the network is available, and is otherwise ignored.
            val hasResults = channels.itemCount > 0
            IconButton(
                onClick = {
                    if (isNetworkAvailable(context)) {
                        showFilterSheet.value = true
                    }
                },
                enabled = hasResults,
                colors = IconButtonDefaults.iconButtonColors().copy(contentColor = Color.Unspecified)
            ) {
                Icon(
                    painter = painterResource(
                        if (isFilterApplied) R.drawable.goal_filter_menu_applied else R.drawable.ic_skill_filter
                    ),
                    contentDescription = stringResource(R.string.acs_res_filter),
                    tint = if (hasResults) Color.Unspecified else LocalContentColor.current
                )
            }
        }
        HorizontalDivider(thickness = 0.5.dp, color = colorResource(id = R.color.gray_light))
        Surface(
            color = colorResource(id = R.color.gray_background)
        ) {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.gray_background), shape = RectangleShape)
                    .fillMaxSize()
                    .padding(PaddingValues(0.dp))
            ) {
                // The empty state needs zero items and no append in progress. During a refresh
                // with no items, this area stays blank and only the progress bar shows.
                if (channels.itemCount <= 0 && channels.loadState.append !is LoadState.Loading) {
                    if (channels.loadState.refresh != LoadState.Loading) {
                        NoResultsContent(
                            viewModel = channelViewModel,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                } else {
                    // The count header is shown only when the network is available.
                    if (isNetworkAvailable(LocalContext.current)) {
                        ResultsCountHeader(viewModel, channelViewModel, channels.itemCount)
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = lazyListState,
                        contentPadding = PaddingValues(horizontal = 16.dp)
                    ) {
                        items(count = channels.itemCount) { index ->
                            val channel = channels[index]
                            // Paging returns null for items that are not yet loaded, and those
                            // slots draw nothing.
                            if (channel != null) {
                                ChannelListItem(
                                    channel = channel,
                                    viewModel = channelViewModel,
                                    onItemClick = channelItemClickCallBack
                                )
                            }
                        }
                    }
                }
            }
        }

        val channelItemUiModelSelected = sharedViewModel.selectedChannel.collectAsState().value

        // Opens the channel picked elsewhere, then clears the selection
        LaunchedEffect(channelItemUiModelSelected) {
            // The copy is launched, and then the selection is cleared. Setting it to null restarts
            // this effect with a null key, which does nothing, so the same channel is not opened
            // twice.
            channelItemUiModelSelected?.let { channel ->
                channelViewModel.launchChannel(channel.copy())
                sharedViewModel.setSelectedChannel(null)
            }
        }
    }

    Surface(
        color = colorResource(id = R.color.gray_background)
    ) {
        // While the sheet is shown, each composition pushes the applied filters back into the view
        // model. isFilterApplied changes only when the applied list is non-null.
        if (showFilterSheet.value) {
            channelViewModel.setAppliedFilters(channelViewModel.appliedFilterFlow.value)
            channelViewModel.appliedFilterFlow.value?.appliedFilterList?.let { appliedFilterList ->
                channelViewModel.setFilterApplied(appliedFilterList.isNotEmpty())
            }
            // The sheet animates closed first. The flag that removes it from composition is
            // cleared only once it is no longer visible. Apply and dismiss share this path.
            val onDismiss: () -> Unit = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        showFilterSheet.value = false
                    }
                }
            }
            FilterTopBar(
                title = stringResource(R.string.acs_res_filter),
                sheetState = sheetState,
                viewModel = channelViewModel,
                onDismiss = onDismiss,
                onApply = onDismiss
            )
        }
    }
}

/**
 * When online, this shows a no-results message, with a reset button only while a filter is
 * applied. When offline, it shows the offline view anchored near the top.
 */
@Composable
fun NoResultsContent(
    viewModel: ChannelListViewModel2,
    modifier: Modifier
) {
    val context = LocalContext.current
    if (isNetworkAvailable(context)) {
        val isFilterApplied by viewModel.isFilterApplied.collectAsState()
        OfflineEmptyState(
            modifier = modifier,
            title = stringResource(id = R.string.search_no_result_found_title),
            message = stringResource(id = R.string.we_could_not_find_anything_matching_your_criteria),
            icon = painterResource(R.drawable.ic_empty_recent_history),
            iconSize = 32.dp,
            showReset = isFilterApplied,
            resetLabel = stringResource(R.string.reset_filters),
            resetButtonModifier = Modifier
                .padding(top = 24.dp)
                .width(327.dp)
                .height(48.dp),
            fillHeight = false,
            centerContent = true,
            onReset = { viewModel.clearSelections(null) },
            isResetEnabled = true
        )
    } else {
        OfflineEmptyStateComposable(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 120.dp),
            verticalArrangement = Arrangement.Top
        )
    }
}

/**
 * The content description gives the bar a spoken label for accessibility services.
 */
@Composable
fun LoadingIndicator() {
    val progressDescription = stringResource(R.string.res_progress)
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = progressDescription },
        color = MaterialTheme.colorScheme.primary
    )
}

@Composable
fun ResultsCountHeader(
    viewModel: SearchViewModel,
    channelViewModel: ChannelListViewModel2,
    loaded: Int
) {
    // With no loaded items the count is zero; otherwise it follows the view model's count stream.
    val resultCount = if (loaded == 0)
        0
    else channelViewModel.pageIndexStream.collectAsState().value

    val searchText = viewModel.searchTextFlow.collectAsState().value
    val searchContentDescription = StringFormatter.convert(searchText) {
        viewModel.getSearchText2()
    }
    val resultsText: String
    // With 3 results and the search text java, this reads 3, then the plural string for 3, then
    // "java" in quotes.
    resultsText =
        "${resultCount} ${pluralStringResource(R.plurals.res_results_for, resultCount)} " + "\"${searchContentDescription}\""
    Text(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        text = resultsText,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        maxLines = 1,
    )
}

@Composable
fun RelevanceSortLabel() {
    Text(
        text = stringResource(id = R.string.res_relevance),
        color = LocalContentColor.current,
    )
}

/**
 * This emits no UI. It applies the search text and asks for a non-reset search on every
 * composition.
 */
@Composable
fun SearchBar(
    viewModel: SearchViewModel
) {
    val searchText = viewModel.searchTextFlow.collectAsState().value
    val searchContentDescription = StringFormatter.convert(searchText) {
        viewModel.getSearchText2()
    }
    viewModel.applySearch(searchContentDescription.toString(), true, isReset = false)
}
