/*
 * Renders the filter sheet in Compose: a column of visible filter categories, an options pane with
 * single-choice, multi-choice or date rows, and a date picker dialog. Row clicks write straight
 * into each FilterBean's selectedOption flow, and rows, counts and the toolbar read that state
 * back to recompose. Choosing a date takes two steps. The date field stores which filter and key
 * is being edited and raises a visibility flag. DatePickerSection, composed beside the sheet,
 * reads the view model's visible and dateSelection state, opens the dialog and writes the picked
 * day back as a string in the user's date format. Dates move as strings and become millis through
 * parseDateToMillis.
 */
package unnamed

import timber.log.Timber

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.filter.DateSelectionData
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import com.zalnovik.learning.models.filter.ListType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Composable
fun ApplyButton(onApply: () -> Unit, viewModel: FilterViewModel) {
    // connected is null until the LiveData emits, and only true enables the button, so unknown
    // connectivity keeps Apply disabled.
    val connected by viewModel.networkConnectivityLiveData.observeAsState()

    Box(modifier = Modifier.fillMaxWidth()) {
        Button(
            onClick = { onApply() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            enabled = connected == true
        ) { Text(stringResource(R.string.apply)) }
    }
}

/**
 * onDateSelected gets the picker's selected millis, or null if no day was chosen, and then
 * onDismiss runs, so the caller closes the dialog in both cases. option is the other end of the
 * date range and limits which days can be picked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSelectionDialog(
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
    dateSelected: Long?,
    option: FilterOption?,
    dateFormat: String
) {
    // A start date bounds the selectable dates from below, any other date from above
    fun isValidDate(selectedDateMillis: Long): Boolean {
        // Without a bounding option, every day is selectable.
        option ?: return true

        val value = option.value

        // A null or empty bound also leaves every day open.
        if (value.isNullOrEmpty()) return true

        // The bound comes back at local noon of its day, or as 0 if parsing fails.
        val filterDateMillis = parseDateToMillis(value, dateFormat)
        // If the other option is the start date, the picked day must be on or after it. For any
        // other key, the picked day must be on or before it. For an end bound at local noon in a
        // zone behind UTC, that day's UTC midnight is earlier than the bound, so the end day
        // itself stays selectable.
        return when (option.key) {
            "startDate" -> {
                // The start date is moved back to UTC midnight, as the picker's values are, so its
                // own day stays selectable even though the parsed value sits at noon.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.timeInMillis = filterDateMillis
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // In zones within twelve hours of UTC, the start day's UTC midnight equals the
                // picker's value for that same day, so the comparison admits it.
                selectedDateMillis >= calendar.timeInMillis
            }

            else -> selectedDateMillis <= filterDateMillis
        }
    }

    // The picker state is remembered, so initialSelectedDateMillis only takes effect when the
    // dialog first enters composition.
    val dateState = rememberDatePickerState(
        initialSelectedDateMillis = dateSelected,
        selectableDates = object : SelectableDates {
            // The picker asks about each day as its UTC midnight in millis.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return isValidDate(utcTimeMillis)
            }
        }
    )

    // Back or an outside tap dismisses the dialog without reporting any date.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateSelected(dateState.selectedDateMillis)
                onDismiss()
            }) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        }
    ) {
        // With the mode toggle hidden, only the calendar grid is shown and typed input is not
        // offered.
        DatePicker(
            state = dateState,
            showModeToggle = false
        )
    }
}

/**
 * A click first records the filter key, this item's key and its current value in
 * dateSelectionData, then raises showDatePicker and passes the bean to
 * updateDateSelectedOptionList. That way, whatever reacts to the flag already knows which date is
 * being edited. Clearing removes only options with this item's key, so the other end of the range
 * stays selected. A null selection stays null.
 */
@Composable
fun DateSelectionField(
    item: FilterOption,
    selectedOption: FilterOption?,
    selectedFilter: FilterBean,
    showDatePicker: MutableStateFlow<Boolean>,
    dateSelectionData : MutableStateFlow<DateSelectionData?>,
    updateDateSelectedOptionList: OnClickFilterItem
) {
    // With no chosen date the value is "", which DatePickerField treats as blank and answers with
    // the placeholder.
    val selectedOptionValue = selectedOption?.value ?: ""
    // Literal placeholder text wins over the resource id. With neither, the generic select-date
    // string is used.
    val placeholderText =
        item.placeHolderText ?: stringResource(item.placeHolderTextRes ?: R.string.select_date)

    DatePickerField(
        dateText = selectedOptionValue,
        placeholderText = placeholderText,
        onClick = {
            dateSelectionData.value = DateSelectionData(filterKey = selectedFilter.filterKey, key = item.key, value = selectedOptionValue)
            showDatePicker.value = true
            updateDateSelectedOptionList(selectedFilter)
        },
        onClear = {
            selectedFilter.selectedOption.value =
                selectedFilter.selectedOption.value?.filterNot { it.key == item.key }
        }
    )
}

/**
 * Draws one bordered, tappable date row showing either the date text or the placeholder, with a
 * clear icon whenever a date is present.
 */
@Composable
private fun DatePickerField(
    dateText: String,
    placeholderText: String?,
    onClick: () -> Unit,
    onClear: () -> Unit
) {
    // Modifier order matters here. The bottom padding comes before clickable, so that gap neither
    // reacts to taps nor gets the white background. The last padding comes after the border, so
    // the text sits inside it.
    Row(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .clickable { onClick() }
            .background(Color.White)
            .fillMaxWidth()
            .border(
                1.dp,
                SolidColor(colorResource(R.color.gray_separator_light)),
                RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If dateText is blank and placeholderText is null, the else branch runs and shows an
        // empty grey text.
        if (dateText.isBlank() && placeholderText != null) {
            Text(
                text = placeholderText,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.color_search_text_modern),
                fontSize = 16.sp,
                lineHeight = 24.sp
            )
        } else {
            Text(
                text = dateText,
                modifier = Modifier.weight(1f),
                color = Color.DarkGray,
                fontSize = 16.sp,
                lineHeight = 24.sp
            )
        }

        // The clear icon only appears with a date, and tapping it runs onClear rather than the
        // row's onClick.
        if (!dateText.isBlank()) {
            IconButton(onClick = onClear, modifier = Modifier.size(24.dp)) {
                Icon(Icons.Filled.Clear, contentDescription = null)
            }
        }
    }
}

/**
 * Stacks the title, the date field and an optional short divider for one date option.
 */
@Composable
fun DateSelectionItem(
    modifier: Modifier,
    item: FilterOption,
    selectedFilter: FilterBean,
    selectedFilterOption: FilterOption?,
    showDatePicker: MutableStateFlow<Boolean>,
    dateSelectionData : MutableStateFlow<DateSelectionData?>,
    updateDateSelectedOptionList: OnClickFilterItem,
    hideDivider: Boolean
) {
    Column(
        modifier = modifier
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The item's literal title wins over titleRes, and the generic select-date string is the
        // last fallback.
        Text(
            text = item.title ?: stringResource(item.titleRes ?: R.string.select_date),
            modifier = Modifier
                .padding(top = 20.dp, bottom = 8.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.gray_text)
        )
        DateSelectionField(
            item,
            selectedFilterOption,
            selectedFilter,
            showDatePicker,
            dateSelectionData,
            updateDateSelectedOptionList
        )

        // The list passes true for its last row, so the divider only separates one date item from
        // the next.
        if (!hideDivider) {
            Divider(
                modifier = Modifier.width(19.45.dp),
                color = colorResource(R.color.gray_separator_light),
                thickness = 1.5.dp,
            )
        }
    }
}

/**
 * Lays out options from a paging flow. A progress bar shows while loading, and an empty state only
 * when nothing is loading and no items came back. isRefreshing marks that a load was seen, so the
 * list returns to the top once that load finishes.
 */
@Composable
private fun PaginatedOptions(
    optionsConfig: FilterOptionsConfigBean,
    bean: FilterBean,
    showDatePicker: MutableStateFlow<Boolean>,
    dateSelectionData : MutableStateFlow<DateSelectionData?>,
    setDateSelectedOption: OnClickFilterItem
) {
    // isRefreshing is plain remembered state and starts over after configuration changes.
    val isRefreshing = remember { mutableStateOf(false) }
    val pagedItems =
        optionsConfig.paginatedOptionList.collectAsLazyPagingItems()
    // The current selection is matched by key against each paged option to mark selected rows.
    val selectedOptions = bean.selectedOption.collectAsState().value
    val scrollState = rememberLazyListState()
    val itemCount = pagedItems.itemCount
    // Shimmer while the first page is loading
    if (pagedItems.loadState.refresh is LoadState.Loading || (itemCount <= 0 && pagedItems.loadState.append is LoadState.Loading)) {
        // This state is set during composition, and the refresh effect below reads it to tell a
        // finished load apart from the idle start.
        isRefreshing.value = true
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
    // lastFilterKey starts at the current key, so the effect does nothing on first composition and
    // scrolls only after the bean's key actually changes.
    val lastFilterKey = remember { mutableStateOf(bean.filterKey) }
    // Back to the top when another filter is shown
    LaunchedEffect(
        bean.filterKey
    ) {
        if (lastFilterKey.value != bean.filterKey) {
            lastFilterKey.value = bean.filterKey
            if (pagedItems.itemCount > 0) {
                scrollState.scrollToItem(0)
            }
        }
    }
    // Reruns on every change of the refresh state. Only a NotLoading state after a seen load
    // scrolls to the top and lowers the flag. An Error state leaves the flag raised.
    LaunchedEffect(pagedItems.loadState.refresh) {
        if (pagedItems.loadState.refresh is LoadState.NotLoading && isRefreshing.value == true) {
            if (pagedItems.itemCount > 0) {
                scrollState.scrollToItem(0)
            }
            isRefreshing.value = false
        }
    }
    // List of items
    if (itemCount > 0) {
        LazyColumn(
            modifier = Modifier.padding(
                start = 8.dp,
                end = 4.dp
            ),
            state = scrollState
        ) {
            // Reading pagedItems[index] also tells the paging library how far the list has been
            // read, which triggers the next page. A null placeholder draws nothing.
            items(itemCount) { index ->
                pagedItems[index]?.let { option ->
                    val selectedPastOption: FilterOption? = selectedOptions?.firstOrNull {
                        it.key == option.key
                    }

                    FilterOptionRow(
                        option = option,
                        selectedOption = selectedPastOption,
                        type = optionsConfig.selectionType,
                        bean = bean,
                        showDatePicker = showDatePicker,
                        dateSelectionData = dateSelectionData,
                        setDateSelectedOption = setDateSelectedOption,
                        isLastItem = itemCount - 1 == index
                    )
                }
            }
        }
    } else if (pagedItems.loadState.refresh is LoadState.Loading || pagedItems.loadState.append is LoadState.Loading) {
    } else {
        // This is reached only with zero items and no refresh or append in progress. While loading
        // with zero items, only the progress bar shows.
        EmptyResultsView()
    }
}

/**
 * The in-memory counterpart of PaginatedOptions. It reads options from the bean's own config flow
 * and shows the empty state when that list is empty.
 */
@Composable
private fun FilterOptionsList(
    optionsConfig: FilterOptionsConfigBean,
    bean: FilterBean,
    showDatePicker: MutableStateFlow<Boolean>,
    dateSelectionData : MutableStateFlow<DateSelectionData?>,
    setDateSelectedOption: OnClickFilterItem
) {
    val options = bean.optionsConfigBean.optionsList.collectAsState().value
    val selectedOptions = bean.selectedOption.collectAsState().value
    val scrollState = rememberLazyListState()
    val lastFilterKey = remember { mutableStateOf(bean.filterKey) }

    // Back to the top when another filter is shown
    LaunchedEffect(
        bean.filterKey
    ) {
        if (lastFilterKey.value != bean.filterKey) {
            lastFilterKey.value = bean.filterKey
            // With no options the list is not composed, so the scroll is skipped.
            if (options.isNotEmpty()) {
                scrollState.scrollToItem(0)
            }
        }
    }

    if (options.isEmpty()) {
        EmptyResultsView()
    } else {
        LazyColumn(
            modifier = Modifier.padding(start = 8.dp, end = 4.dp),
            state = scrollState
        ) {
            // isLastItem lets date rows hide their trailing divider on the final entry.
            items(options.size) { index ->
                val option = options[index]
                val selectedFilterOption: FilterOption? = selectedOptions?.firstOrNull {
                    it.key == option.key
                }

                FilterOptionRow(
                    option = option,
                    selectedOption = selectedFilterOption,
                    type = optionsConfig.selectionType,
                    bean = bean,
                    showDatePicker = showDatePicker,
                    dateSelectionData = dateSelectionData,
                    setDateSelectedOption = setDateSelectedOption,
                    isLastItem = options.size - 1 == index
                )
            }
        }
    }
}

/**
 * A null bean, or a bean without a config, leaves only the empty white column. Otherwise an
 * optional search bar is shown above a paged or a plain list.
 */
@Composable
fun FilterOptionsContent(
    bean: FilterBean?,
    modifier: Modifier,
    showDatePicker: MutableStateFlow<Boolean>,
    dateSelectionData : MutableStateFlow<DateSelectionData?>,
    setDateSelectedOption: OnClickFilterItem,
) {
    val optionsConfig = bean?.optionsConfigBean

    Column(modifier = modifier
        .fillMaxHeight()
        .background(Color.White), verticalArrangement = Arrangement.Top) {
        optionsConfig?.let { config ->
            if (config.isSearchBar) {
                // Each keystroke is written into config.searchText, and the field shows that
                // flow's value back.
                val searchText = config.searchText.collectAsState()
                // The config's placeholder resource wins, and the generic search string is the
                // fallback.
                val searchPlaceholder = stringResource(
                    bean?.optionsConfigBean?.searchTextPlaceholderRes
                        ?: R.string.res_search
                )
                SearchInputField(
                    Modifier.padding(12.dp),
                    searchText.value,
                    searchPlaceholder,
                    KeyboardOptions.Default,
                    KeyboardActions.Default,
                    onSearchTextChange = { config.searchText.value = it }
                )
            }

            // optionsConfig is only non-null when bean is, so bean is non-null inside this block.
            if (config.isPaginated) {
                PaginatedOptions(config, bean!!, showDatePicker, dateSelectionData, setDateSelectedOption)
            } else {
                FilterOptionsList(config, bean!!, showDatePicker, dateSelectionData, setDateSelectedOption)
            }
        }
    }
}

/**
 * Fills the available space and centers the no-results message and image.
 */
@Composable
private fun EmptyResultsView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        OfflineEmptyStateComposables.OfflineContent(
            title = stringResource(R.string.search_no_result_found_title),
            description = stringResource(R.string.we_could_not_find_anything_matching_your_criteria),
            image = painterResource(R.drawable.ic_empty_recent_history)
        )
    }
}

/**
 * Picks the row widget for the list type and turns its click into a new value for the bean's
 * selectedOption.
 */
@Composable
private fun FilterOptionRow(
    option: FilterOption,
    selectedOption: FilterOption?,
    type: ListType,
    bean: FilterBean,
    showDatePicker: MutableStateFlow<Boolean>,
    dateSelectionData: MutableStateFlow<DateSelectionData?>,
    setDateSelectedOption: OnClickFilterItem,
    isLastItem: Boolean
) {
    when (type) {
        ListType.SINGLE_SELECTION -> {
            // Applied only when the first selected option is not the default one
            bean.isApplied.update {
                bean.selectedOption.value?.getOrNull(0) != null &&
                    !bean.selectedOption.value?.getOrNull(0)!!.isDefaultOption
            }
            // The click handler replaces the whole selection with a one-element list, so a
            // single-choice filter holds at most one option.
            RadioOption(
                option,
                selectedOption?.key == option.key,
                (option.value ?: stringResource(option.valueRes ?: R.string.error)),
                null,
                selectedOption?.key != option.key,
                2,
                null,
                { clickedOption: FilterOption, _: Boolean -> bean.selectedOption.value = listOf(clickedOption) }
            )
        }

        ListType.MULTI_SELECTION -> {
            // The box is checked when any selected option shares this key. Checking appends the
            // clicked option. Unchecking drops every option with its key, so unchecking B in [A,
            // B] leaves [A].
            CheckBoxOption(
                option,
                selectedOption != null,
                (option.value ?: stringResource(option.valueRes ?: R.string.error)),
                Modifier.padding(vertical = 2.dp),
                2,
                null,
                { clickedOption: FilterOption, checked: Boolean ->
                    val current = bean.selectedOption.value.orEmpty()
                    bean.selectedOption.value = if (checked) {
                        current + clickedOption
                    } else {
                        current.filterNot { it.key == clickedOption.key }
                    }
                }
            )
        }

        // Date rows hand the bean and the shared picker flows to DateSelectionItem, which starts
        // the picker flow.
        ListType.DATE_SELECTION -> {
            DateSelectionItem(
                modifier = Modifier.padding(start = 12.dp, end = 24.dp),
                item = option,
                selectedFilter = bean,
                selectedFilterOption = selectedOption,
                showDatePicker = showDatePicker,
                dateSelectionData = dateSelectionData,
                updateDateSelectedOptionList = setDateSelectedOption,
                hideDivider = isLastItem
            )
        }
    }
}

/**
 * Categories whose isVisible is false are left out of the column.
 */
@Composable
fun FilterCategoryList(
    filters: List<FilterBean>,
    modifier: Modifier,
    onFilterClick: (FilterBean) -> Unit
) {
    Column(
        modifier = modifier
            .background(colorResource(R.color.gray_background))
            .fillMaxHeight()
    ) {
        LazyColumn {
            items(filters.filter { it.isVisible }) { filter ->
                FilterCategoryItem(filter) { onFilterClick(filter) }
            }
        }
    }
}

/**
 * The selected category is drawn white, bold and in the primary color, and its click is disabled,
 * so tapping the open category does nothing.
 */
@Composable
private fun FilterCategoryItem(bean: FilterBean, onClick: () -> Unit) {
    // A null selection counts as 0 and shows no suffix.
    val selectedCount = bean.selectedOption.collectAsState().value?.size ?: 0

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (bean.isSelected) Color.White else colorResource(R.color.gray_background))
            .clickable(enabled = !bean.isSelected) { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Date categories append the fixed number_1 string whenever any date is set, even when
        // both start and end are chosen. Other categories append the real count, so three picks
        // give "(3)".
        val text = if (bean.optionsConfigBean.selectionType == ListType.DATE_SELECTION) {
            val title = bean.title ?: stringResource(bean.titleRes ?: 0)
            title + (if (selectedCount > 0) " (" + stringResource(R.string.number_1) + ")" else "")
        } else {
            val title = bean.title ?: stringResource(bean.titleRes ?: 0)
            title + (if (selectedCount > 0) " ($selectedCount)" else "")
        }
        val textColor = if (bean.isSelected) MaterialTheme.colors.primary else Color.DarkGray

        Text(
            text = text,
            modifier = Modifier.weight(1f),
            fontWeight = if (bean.isSelected) FontWeight.Bold else FontWeight.Normal,
            color = textColor,
            maxLines = 2
        )
    }
}

/**
 * Builds the dialog from the view model's state: the day being edited becomes the initial
 * selection, and the other selected day becomes the bound.
 */
@Composable
fun DatePickerSection(
    viewModel: FilterViewModel
) {
    val showDatePicker = viewModel.visible.collectAsState().value
    val filter = viewModel.filter.value
    // A mutable copy of the selection, or an empty list when there is no filter or selection.
    val selectedOptions = filter?.selectedOption?.value?.toMutableList() ?: ArrayList()

    // The option matching the key being edited supplies the initial day. With no match, the picker
    // opens with nothing selected.
    val dateSelectedOption = selectedOptions.find {
        it.key == viewModel.dateSelection.value?.key
    }

    val dateDisplayFormat = viewModel.user.dateFormat
    val selectedFormattedDateString =
        dateSelectedOption?.value?.let { parseDateToMillis(it, dateDisplayFormat) }

    // The other selected date bounds what can be picked
    val selectedFilterOption: FilterOption? = selectedOptions.find {
        it.key != viewModel.dateSelection.value?.key
    }

    // The dialog is composed only while visible is true, and onDismiss lowers it again.
    if (showDatePicker) {
        val dateFormat = viewModel.user.dateFormat

        // The picked millis are UTC midnight, so they are formatted in UTC. Formatted in a zone
        // five hours behind UTC, that instant would fall at 19:00 of the previous day. Null millis
        // or a missing key leave the selection unchanged. Otherwise the edited key's option is
        // replaced within the copy taken when this section composed.
        DateSelectionDialog(
            onDateSelected = { millis ->
                // The chosen day, in the user's date format, replaces the option of the date being picked.
                val key = viewModel.dateSelection.value?.key
                if (millis != null && key != null) filter?.selectedOption?.value = selectedOptions.filterNot { it.key == key } +
                    FilterOption(key, SimpleDateFormat(dateFormat, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(java.util.Date(millis)))
            },
            onDismiss = { viewModel.visible.value = false },
            dateSelected = selectedFormattedDateString,
            option = selectedFilterOption,
            dateFormat = dateFormat
        )
    }
}

/**
 * Closing runs onClose. Reset calls load() on the view model and is enabled only when connectivity
 * is known to be true and some option is selected. A null or false connectivity value disables it
 * even when options are selected.
 */
@Composable
fun FilterToolbar(onClose:OnClickAction, title:String, viewModelFilter: FilterViewModel) {
    val condition1 = viewModelFilter.networkConnectivityLiveData.observeAsState()
    val condition2 = viewModelFilter.hasSelectedOptionState.collectAsState()
    val resetClearState = condition1.value == true && condition2.value

    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onClose() }) { Icon(Icons.Filled.Clear, contentDescription = null) }
        Text(title, Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        TextButton(onClick = { viewModelFilter.load() }, enabled = resetClearState) { Text(stringResource(R.string.reset_filters)) }
    }
}

/**
 * onResetClick falls back to onDismissRequest. DatePickerSection is composed after the sheet,
 * outside its content lambda, so the date dialog is laid out beside the sheet rather than inside
 * it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    modifier: Modifier.Companion = Modifier,
    title: String,
    sheetState: SheetState,
    viewModel: FilterViewModel,
    onApplyClick : OnClickAction,
    onDismissRequest : OnClickAction,
    onResetClick : OnClickAction = onDismissRequest,
) {

    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        modifier = Modifier.fillMaxHeight(),
        sheetState = sheetState,
        containerColor = Color.White
    ) {
        // FilterSheetContent is built from these arguments and then invoked as the sheet's
        // content.
        with(FilterSheetContent(onResetClick, title, viewModel, onApplyClick, modifier)) { invoke() }
    }
    DatePickerSection(viewModel)
}

/**
 * Parses a date string in the default zone and locale and returns millis at local noon of that
 * day. On any parse error it logs the error and returns 0.
 */
fun parseDateToMillis(dateString: String, dateFormat: String): Long {
    var millis = 0L
    try {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll into the next unit
        // instead of failing.
        val format: DateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        format.timeZone = TimeZone.getDefault()
        val date = format.parse(dateString)
        if (date != null) {
            // Noon keeps the day stable across time zone shifts
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 12
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            millis = calendar.timeInMillis
        }
    } catch (e: Exception) {
        // The error is logged and millis keeps its initial 0.
        Timber.e(e, "Error parsing date string: $dateString")
    }
    return millis
}
