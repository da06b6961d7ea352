/*
 * A view model for a learning list screen. It turns the chosen category, sort order, search
 * keyword and applied filters into a MyLearningPageConfig, feeds that to the repository's paged
 * card flow, and republishes each PagingData in smartCards. The filter sheet's beans live in one
 * lazily built state flow, and refresh copies their selections into appliedFilters, which rebuilds
 * the paging request. The typed query reaches searchKeyword only while connected, and only when it
 * is longer than one character or blank. The configuration read at construction sets the default
 * category, the tab labels and visibility, and which assignment priorities the filter offers.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import com.zalnovik.learning.models.filter.ListType
import com.zalnovik.learning.models.filter.AppliedFilterData
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.detailviewmodel.AssignmentPriority
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import com.zalnovik.learning.repositories.lxp.MyLearningsRepository
import unnamed.AmplitudeEventTracker.AmplitudeProperty
import unnamed.AppAnalytics.AmplitudeEventType

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class MyLearningViewModel(
    user: User,
    private val myLearningsRepository: MyLearningsRepository,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    private val appAnalytics: AppAnalytics,
    /** Where a card changed on a detail screen is stored back (SmartCardPersister). */
    val storage: ISmartCardDetailViewRepository
) : FilterViewModel(user, networkConnectivityLiveData) {

    /**
     * Starts as empty paging data, so collectors get an empty list before the first page arrives.
     */
    private val _smartCards = MutableStateFlow(PagingData.empty<SmartCardModel>())
    val smartCards: StateFlow<PagingData<SmartCardModel>> = _smartCards.asStateFlow()

    /**
     * Read once when the view model is built; the flags and labels below all come from this
     * snapshot.
     */
    private val galaxyConfiguration: GalaxyConfiguration? = GalaxyConfigHelper.config
    private val myLearningAssignedVisible =
        galaxyConfiguration?.config?.webConfigDataModel?.myLearning?.myLearningAssigned?.visible
    private val myLearningSelfRequestedVisible =
        galaxyConfiguration?.config?.webConfigDataModel?.myLearning?.myLearningSelfRequested?.visible
    /**
     * The default is ASSIGNED only when the assigned tab's visible flag is exactly true; false or
     * a missing config gives ALL_LEARNING.
     */
    val selectedCategory = MutableStateFlow(
        if(myLearningAssignedVisible == true) AssignmentFilter.ASSIGNED else AssignmentFilter.ALL_LEARNING
    )
    val appliedFilters = MutableStateFlow<AppliedFilterData?>(null)
    val pageNumber = MutableStateFlow(0)

    /** Read by MyLearningScreen: without it the screen shows the empty state with "Start discovering". */
    val hasAssignedLearning =
        galaxyConfiguration?.config?.webConfigDataModel?.myLearning?.myLearning?.visible

    /**
     * Rebuilt on each page or category change. Until the first subscriber triggers an emission,
     * readers see the initial state with assignmentCount = 0.
     */
    val filterState = combine(pageNumber,
        selectedCategory
    ) { page, category ->
        ContentFilterUiState(
            myLearningAssignedVisible == true,
            galaxyConfiguration?.config?.webConfigDataModel?.myLearning?.myLearningAssigned?.label,
            myLearningSelfRequestedVisible == true,
            galaxyConfiguration?.config?.webConfigDataModel?.myLearning?.myLearningSelfRequested?.label,
            category,
            page
        )
    }.stateIn(
        viewModelScope,
        WhileSubscribedPolicy.whileSubscribed,
        ContentFilterUiState(assignmentCount = 0)
    )
    val contentFilterUiState: StateFlow<ContentFilterUiState> = filterState

    /**
     * The default sort maps to sortValue "-due_at" and orderValue "asc" in the paging pipeline
     * below.
     */
    private val _sortOption = MutableStateFlow(SortOrder.DUE_DATE_EARLIEST)
    val sortOption: MutableStateFlow<SortOrder> = _sortOption

    private val _query = MutableStateFlow("")
    /** The search field's text (MyLearningScreen's SearchBar writes it). */
    val queryInputView: MutableStateFlow<String> = _query
    /** The searched keyword: set from the field on the keyboard's search (and by SearchTextSync). */
    val searchKeyword = MutableStateFlow("")
    val isSearchFocused = MutableStateFlow(false)
    /** The screen re-syncs the keyword and retries its pages whenever the connection is back (SearchTextSync). */
    val isRefreshing get() = networkConnectivityLiveData

    private val _isFilterApplied = MutableStateFlow(false)
    val isFilterApplied: StateFlow<Boolean> = _isFilterApplied.asStateFlow()

    fun setFilterApplied(applied: Boolean) {
        _isFilterApplied.value = applied
    }
    /**
     * Filled in init from the configuration. The assignment_category bean uses this same flow as
     * its optionsList, so the sheet sees whatever is set here.
     */
    val assignmentPriorityOptions = MutableStateFlow<List<FilterOption>>(emptyList())
    val flagState = MutableStateFlow(false)

    /**
     * The filters of the sheet, as FilterStateProvider2 (case 0) builds them for this view model: assigned, due and
     * started date ranges, the assignment priorities the configuration shows, and assigned by.
     */
    private val filters: MutableStateFlow<List<FilterBean>?> by lazy {
        // Each call builds a separate config with its own options flow. The "startDate" and
        // "endDate" keys are what firstDate and lastDate look up when dates are applied.
        fun dateRange() = FilterOptionsConfigBean(
            isSearchBar = false, isPaginated = false, selectionType = ListType.DATE_SELECTION,
            optionsList = MutableStateFlow(listOf(
                FilterOption("startDate", "", titleRes = R.string.res_start_date),
                FilterOption("endDate", "", titleRes = R.string.end_date)
            ))
        )
        // The assigned_date bean starts selected. The assignment_category visibility is read only
        // once, when this lazy list is first built, so init copies that bean again after filling
        // the options.
        MutableStateFlow<List<FilterBean>?>(
            listOf(
                FilterBean(isSelected = true, filterKey = "assigned_date", titleRes = R.string.assigned_date, optionsConfigBean = dateRange()),
                FilterBean(filterKey = "due_date", titleRes = R.string.res_dueDate, optionsConfigBean = dateRange()),
                FilterBean(filterKey = "started_date", titleRes = R.string.started_date, optionsConfigBean = dateRange()),
                FilterBean(
                    isVisible = assignmentPriorityOptions.value.isNotEmpty(), filterKey = "assignment_category",
                    titleRes = R.string.assignment_types,
                    optionsConfigBean = FilterOptionsConfigBean(
                        isSearchBar = false, isPaginated = false, selectionType = ListType.MULTI_SELECTION,
                        optionsList = assignmentPriorityOptions
                    )
                ),
                FilterBean(
                    filterKey = "assigned_by", titleRes = R.string.res_assignedByNoColon,
                    optionsConfigBean = FilterOptionsConfigBean(isSearchBar = false, isPaginated = false, selectionType = ListType.MULTI_SELECTION)
                ),
            )
        )
    }

    /**
     * Returns the same lazily created flow on every call; replacing its value is how the beans are
     * updated.
     */
    override fun filterList(): MutableStateFlow<List<FilterBean>?> = filters

    init {
        // Logged once per view model, when it is constructed.
        appAnalytics.logOnlineAmplitudeEvent(AmplitudeEventType.VIEW_MY_LEARNING, AmplitudeEventTracker())
        viewModelScope.launch {
            launch {
                // All four inputs are state flows, so a first config is built right away, and a
                // change to any of them builds a new one.
                combine(
                    selectedCategory,
                    sortOption,
                    searchKeyword,
                    appliedFilters
                ) { category, sortOption, keyword, appliedFilters ->
                    val categoryFilterKey = when (category) {
                        // ALL_LEARNING sends an empty category string rather than omitting it.
                        AssignmentFilter.ALL_LEARNING -> ""
                        AssignmentFilter.ASSIGNED -> {
                            "assigned"
                        }
                        AssignmentFilter.SELF_REQUESTED -> {
                            "self-requested"
                        }
                    }
                    // For example, ASSIGNED_DATE_MOST_RECENT gives sortValue "-assigned_at" and
                    // orderValue "desc", while both duration options share "card_duration" and
                    // differ only in order.
                    val (sortBy, sortOrder) = when (sortOption) {
                            SortOrder.DUE_DATE_EARLIEST -> Pair("-due_at", "asc")
                            SortOrder.ASSIGNED_DATE_MOST_RECENT -> Pair("-assigned_at", "desc")
                            SortOrder.DURATION_HIGH_TO_LOW -> Pair("card_duration", "desc")
                            SortOrder.DURATION_LOW_TO_HIGH -> Pair("card_duration", "asc")
                            SortOrder.START_DATE_MOST_RECENT -> Pair("-started_at", "desc")
                        }

                    // The selected option keys of the applied assignment priority filter, or null
                    // when no such filter was applied.
                    val assignmentCategory = appliedFilters.filterListByKey("assignment_category")?.map { it.key }

                    // A range that was not applied gives a null date, which becomes an empty
                    // string before DateUtils.toUsDate converts it using the user's date format.
                    val startedAtStartDate = DateUtils.toUsDate(appliedFilters.filterListByKey("started_date")?.firstDate().orEmpty(), user.dateFormat)
                    val startedAtEndDate = DateUtils.toUsDate(appliedFilters.filterListByKey("started_date")?.lastDate().orEmpty(), user.dateFormat)
                    val assignedAtStartDate = DateUtils.toUsDate(appliedFilters.filterListByKey("assigned_date")?.firstDate().orEmpty(), user.dateFormat)
                    val assignedAtEndDate = DateUtils.toUsDate(appliedFilters.filterListByKey("assigned_date")?.lastDate().orEmpty(), user.dateFormat)
                    val dueAtStartDate = DateUtils.toUsDate(appliedFilters.filterListByKey("due_date")?.firstDate().orEmpty(), user.dateFormat)
                    val dueAtEndDate = DateUtils.toUsDate(appliedFilters.filterListByKey("due_date")?.lastDate().orEmpty(), user.dateFormat)

                    // The assigned_by selection contributes only option keys, which are sent as
                    // assignorIds.
                    val assigners = appliedFilters.filterListByKey("assigned_by")?.map { it.key }
                    return@combine MyLearningPageConfig(assignmentCategory = categoryFilterKey,
                        sortValue = sortBy,
                        orderValue = sortOrder,
                        query = keyword,
                        startedFromDate = startedAtStartDate,
                        startedToDate = startedAtEndDate,
                        assignedFromDate = assignedAtStartDate,
                        assignedToDate = assignedAtEndDate,
                        dueFromDate = dueAtStartDate,
                        dueToDate = dueAtEndDate,
                        assignmentPriority = assignmentCategory,
                        assignorIds = assigners)
                }.collectLatest {
                    // Scopes cachedIn to this one config. When a newer config arrives,
                    // collectLatest cancels this scope, dropping the previous cached stream before
                    // a new one starts.
                    coroutineScope {
                    // The pageNumber flow itself is handed to the repository, not just its current
                    // value.
                    myLearningsRepository.getPaginatedFilterSmartCardList(it,pageNumber)
                        .cachedIn(this).collectLatest { smartCards ->
                            _smartCards.value = smartCards
                            // A search event is logged for every PagingData emitted while the
                            // field has text, carrying whether any filter is applied.
                            if (queryInputView.value.isNotEmpty()) {
                                val eventTracker = AmplitudeEventTracker().apply {
                                    putBooleanProperty(
                                        AmplitudeProperty.LXP_GLOBAL_FILTER_APPLIED,
                                        isFilterApplied.value)
                                }
                                appAnalytics.logOnlineAmplitudeEvent(
                                    AmplitudeEventType.MY_LEARNING_SEARCH_EXECUTED,
                                    eventTracker
                                )
                            }
                        }
                    }
                }
            }
        }

        // Runs only when the configuration's assignmentPriority flag is true. Mandatory,
        // recommended and optional are each added, in that order, when visible; for example,
        // mandatory and optional visible gives two options, and the filter is shown.
        if (galaxyConfiguration?.assignmentPriority == true) {
            val filterOption= mutableListOf<FilterOption>()
            val priority=galaxyConfiguration?.config?.webConfigDataModel?.assignmentPriority
            when{
                priority?.mandatory?.visible== true -> filterOption.add(FilterOption(
                    AssignmentPriority.MANDATORY.value,
                    priority.mandatory.localizedLabel))
            }
            when{
                priority?.recommended?.visible == true-> filterOption.add(FilterOption(
                    AssignmentPriority.RECOMMENDED.value,
                    priority.recommended.localizedLabel))
            }
            when{
                priority?.optional?.visible == true -> filterOption.add(FilterOption(
                    AssignmentPriority.OPTIONAL.value,
                    priority.optional.localizedLabel))
            }
            assignmentPriorityOptions.value=filterOption
            // Rebuilds the list so that the assignment_category bean's visibility matches the
            // options just set; assigning a new list notifies the flow's collectors.
            filterList().value?.map {
                if(it.filterKey =="assignment_category")
                    it.copy(isVisible = assignmentPriorityOptions.value.isNotEmpty())
                else
                    it
            }?.let {
                filterList().value=it
            }
        }

        viewModelScope.launch {
            // collectLatest drops work for an older query. If connectivity is unknown or offline,
            // the keyword stays unchanged. Online, "a" is ignored, "ab" is searched, and a blank
            // query is passed on as is.
            _query.collectLatest { query ->
                networkConnectivityLiveData.value?.let {
                    if (it) {
                        if (query.length > 1) {
                            searchKeyword.value = query
                        }
                        if (query.isBlank()) {
                            searchKeyword.value = query
                        }
                    }
                }
            }
        }
        viewModelScope.launch {
            // Watches the selection and applied flags of the beans present at launch, recomputing
            // the selection state whenever either changes.
            filterList().value?.forEach { filter ->
                launch {  filter.selectedOption.collectLatest {
                    updateHasSelectedOption()
                } }
                launch {  filter.isApplied.collectLatest {
                    updateHasSelectedOption()
                } }
            }
        }
    }

    /**
     * Only beans with a non-empty selection become FilterData. Setting appliedFilters changes one
     * input of the pipeline in init, so the card request is rebuilt with these filters.
     */
    override fun refresh() {
        val selectedFilter = filterList().value?.filter {
            !it.selectedOption.value.isNullOrEmpty()
        }?.map {
            AppliedFilterData.FilterData(it.filterKey, it.isApplied.value, it.selectedOption.value.orEmpty())
        } ?: listOf()
        val filter = AppliedFilterData(selectedFilter)
        appliedFilters.value = filter
        // True when at least one bean has a selection, and read by the search event's
        // filter-applied property.
        setFilterApplied(filter.appliedFilterList.isNotEmpty())
        updateHasSelectedOption()
    }

    /**
     * The value of the "startDate" option, or null when the list is null or that key is missing.
     */
    private fun List<FilterOption>?.firstDate():String?=this?.find { it.key == "startDate" }?.value

    private fun List<FilterOption>?.lastDate():String?=this?.find { it.key == "endDate" }?.value

    /**
     * Finds the first applied entry with this key. It returns null when the data is null or has no
     * such key.
     */
    private fun AppliedFilterData?.filterListByKey(key:String):List<FilterOption>? = this?.appliedFilterList?.find {
        it.filterKey == key
    }?.selectedFilter

    /**
     * Every bean is overwritten, so a bean whose key is absent from data, or every bean when data
     * is null, has its selection cleared.
     */
    fun restoreSelectedOptions(data: AppliedFilterData?) {
        filterList().value?.forEach { filter ->
            filter.selectedOption.value = data?.appliedFilterList?.find {
                it.filterKey == filter.filterKey
            }?.selectedFilter
        }
        updateHasSelectedOption()
    }

    fun setSearchQuery(query: String) {
        _query.value = query
    }

    /**
     * Marks only the bean with the clicked key as selected, which chooses the sheet's current
     * filter; it does not change applied filters.
     */
    override fun applyFilter(clickFilter: FilterBean) {
        filterList().value?.map { filter ->
            filter.copy(isSelected = filter.filterKey == clickFilter.filterKey)
        }?.let {
            filterList().value = it
        }
    }



    /**
     * On the IO dispatcher, clears every bean's selection and search text, then selects the first
     * bean (assigned_date) if it is not already selected. appliedFilters is left untouched, so the
     * loaded cards stay the same until refresh.
     */
    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            filterList().value?.onEach {
                it.selectedOption.value = null
                it.optionsConfigBean.searchText.value = ""
            }?.firstOrNull()?.let { bean ->
                if (bean.isSelected.not()) {
                    applyFilter(bean)
                }
            }
        }
        // Runs at once on the caller's thread, without waiting for the launched block; it also
        // nulls every selection and recomputes the selection state.
        restoreSelectedOptions(null)
    }
}
