/*
 * Holds the state of a content-search filter sheet and turns the applied selection into an
 * InternalContentSearchModel. The state is a flow of category beans, the option lists for each
 * category, the selection last applied, and UI flags. Beans start from createDefaultFilters, which
 * reads the option lists that setOptionsForKey stores in uiState; applyFilterOptions swaps one
 * rebuilt bean into filterList. Every filterList emission reapplies the last applied selection to
 * the beans and restarts the author paging load, which can in turn rebuild the author bean.
 * refresh copies the beans' current selections into appliedFiltersFlow and calls the callback's
 * refreshSearch; applyFiltersToSearchModel maps that snapshot onto a copy of the search model.
 * setFiltersLoading(true) shows the sheet and seeds the language selection when nothing is applied
 * yet; setFiltersLoading(false) hides it and resets the first-build flag used by
 * applyFilterOptions.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.filter.AppliedFilterData
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import com.zalnovik.learning.models.filter.ListType
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getLanguageLabel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.repositories.lxp.ChannelDetailSearchRepository
import com.zalnovik.learning.repositories.lxp.ILXPGlobalSearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.FilterTypeEnum.CatalogFilterType

/**
 * The callback passed in must also be a ViewModel, or the cast in the property below fails during
 * construction. When channelRepository is null, the author paging load and the dependent-filter
 * reloads do nothing. sortAscending selects the comparator that applyFilterOptions uses, and it
 * enables the language reordering in applySelectionState.
 */
class SearchFilterViewModel(
    user: User,
    val channelRepository: ChannelDetailSearchRepository? = null,
    private val globalSearchRepository: ILXPGlobalSearchRepository? = null,
    private val networkUtil: NetworkUtilWrapper,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    callback: SearchRefreshable,
    val sortAscending: Boolean = false
) : FilterViewModel(user, networkConnectivityLiveData) {

    /**
     * Set to true by every applyFilterOptions call and back to false by setFiltersLoading(false).
     * While it is false, a rebuilt non-author bean comes out with isSelected = true. It starts
     * false, so the first build after construction also counts.
     */
    private var filtersBuilt = false

    /**
     * Holds the single author paging collection. setAuthorFilters cancels it before launching a
     * new one, so pages from a superseded aggregation stop arriving.
     */
    private var authorFilterJob: Job? = null

    /**
     * The constructor parameter is shadowed by this ViewModel-typed property, which is why refresh
     * casts it back to SearchRefreshable before calling refreshSearch.
     */
    private val callback: ViewModel = callback as ViewModel

    /**
     * Carries optionListArray, which maps each filter key to its options. It also carries
     * showFilterUI and the connectivity event.
     */
    val uiState = MutableStateFlow(ChannelSearchActionUiState())
    val uiStateFlow: StateFlow<ChannelSearchActionUiState> = uiState.asStateFlow()

    val aggregations = MutableStateFlow<Aggregations?>(null)
    /**
     * This is the same flow object as aggregations, not a read-only view, so a write through
     * either name is seen through both. setAuthorFilters reads the author buckets from it.
     */
    val aggregationsFlow: MutableStateFlow<Aggregations?> = aggregations

    var openSourceLabel = ""
    // The rating options' labels (5 entries; the screens set them from R.array.rating_options, which is also the default).
    var ratingOptions: List<String> = LearningApp.appContext().resources.getStringArray(R.array.rating_options).toList()

    /**
     * The config is read once, on first access, and then cached. A later change to
     * GalaxyConfigHelper.config is not seen by this instance.
     */
    private val galaxyConfiguration: Lazy<GalaxyConfiguration?> =
        lazy { GalaxyConfigHelper.config }

    /**
     * The flow is created on first access, which happens in init. The default beans are therefore
     * built from whatever options uiState holds at that moment, and usually all their option lists
     * are empty.
     */
    val filterList: MutableStateFlow<List<FilterBean>?> by lazy {
        MutableStateFlow<List<FilterBean>?>(createDefaultFilters())
    }

    override fun filterList() = filterList

    /**
     * It must be declared above the init block, because init reads it. A property declared below
     * init would still be unassigned when init runs.
     */
    private val _appliedFiltersFlow = MutableStateFlow(AppliedFilterData(emptyList()))
    val appliedFiltersFlow: StateFlow<AppliedFilterData> = _appliedFiltersFlow.asStateFlow()

    init {
        // The options of the filters follow the search's aggregations; the reset follows the selections.
        viewModelScope.launch { FilterCollector(this@SearchFilterViewModel).collect() }
        // The first argument is the launched coroutine's own scope, so whatever the job starts
        // there is cancelled along with viewModelScope.
        viewModelScope.launch { FilterCollectionJob(this, this@SearchFilterViewModel).run() }
        // Text typed in the author category's search bar searches its users (handleAuthorSearch), on the bean shown.
        viewModelScope.launch {
            // collectLatest cancels the previous handleAuthorSearch block if it is still suspended
            // when a new list arrives.
            filterList.collectLatest { list ->
                list?.find { it.filterKey == CatalogFilterType.AUTHOR.value }?.let { handleAuthorSearch(it, this@SearchFilterViewModel) }
            }
        }
        // Every filterList emission reapplies the last applied selection. That clears search text
        // and reloads author data; the shown category (isSelected, the "applied" one) stays.
        viewModelScope.launch(Dispatchers.IO) {
            // This collector runs on IO and uses plain collect. StateFlow conflates values, so a
            // quick series of list updates may be seen only as the latest one. It also runs once
            // on subscription with the current value, when the applied data is still the empty
            // AppliedFilterData.
            filterList.collect {
                applySelectionState(_appliedFiltersFlow.value)
            }
        }

        viewModelScope.launch {
            filterList.collectLatest { bean ->
                // (A non-null list no longer opens the sheet: the sheet shows while showFilterUI is set, i.e. from
                // setFiltersLoading(true) - the filter button - to setFiltersLoading(false).)
                if (bean == null)
                    uiState.update { it.copy(showFilterUI = false) }
            }
        }
        // aggregations is still null here, so the setAuthorFilters call at the end of
        // applySelectionState does nothing. This call only clears every bean's selection and
        // search text, and reorders the language options when sortAscending is set.
        applySelectionState(null)
    }

    /**
     * Builds nine beans in a fixed order: TYPE, LANGUAGE, CONTENT_SOURCE, DURATION, PROVIDER,
     * AUTHOR, LEVEL, RATING, CREATED_ON. Each bean gets a new options flow seeded from uiState, so
     * beans from separate calls share no option state. AUTHOR is the only paginated bean with a
     * search bar. LANGUAGE is single-choice and CREATED_ON is a date range.
     */
    fun createDefaultFilters(): List<FilterBean> {
        return listOf(
            FilterBean(
                filterKey = CatalogFilterType.TYPE.value,
                titleRes = R.string.type,
                isSelected = false,
                optionsConfigBean = FilterOptionsConfigBean(
                    isPaginated = false,
                    isSearchBar = false,
                    selectionType = ListType.MULTI_SELECTION,
                    optionsList = MutableStateFlow(getOptionsForKey(CatalogFilterType.TYPE.value)),
                )
            ),
            FilterBean(
                filterKey = CatalogFilterType.LANGUAGE.value,
                titleRes = R.string.details_langauge,
                isSelected = false,
                optionsConfigBean = FilterOptionsConfigBean(
                    isPaginated = false,
                    isSearchBar = false,
                    selectionType = ListType.SINGLE_SELECTION,
                    optionsList = MutableStateFlow(getOptionsForKey(CatalogFilterType.LANGUAGE.value)),
                )
            ),
            FilterBean(
                filterKey = CatalogFilterType.CONTENT_SOURCE.value,
                titleRes = R.string.res_content_source,
                isSelected = false,
                optionsConfigBean = FilterOptionsConfigBean(
                    isPaginated = false,
                    isSearchBar = false,
                    selectionType = ListType.MULTI_SELECTION,
                    optionsList = MutableStateFlow(getOptionsForKey(CatalogFilterType.CONTENT_SOURCE.value)),
                )
            ),
            FilterBean(
                filterKey = CatalogFilterType.DURATION.value,
                titleRes = R.string.search_filter_duration_modern,
                isSelected = false,
                optionsConfigBean = FilterOptionsConfigBean(
                    isPaginated = false,
                    isSearchBar = false,
                    selectionType = ListType.MULTI_SELECTION,
                    optionsList = MutableStateFlow(getOptionsForKey(CatalogFilterType.DURATION.value)),
                )
            ),
            FilterBean(
                filterKey = CatalogFilterType.PROVIDER.value,
                titleRes = R.string.details_provider,
                isSelected = false,
                optionsConfigBean = FilterOptionsConfigBean(
                    isPaginated = false,
                    isSearchBar = false,
                    selectionType = ListType.MULTI_SELECTION,
                    optionsList = MutableStateFlow(getOptionsForKey(CatalogFilterType.PROVIDER.value)),
                )
            ),
            FilterBean(
                filterKey = CatalogFilterType.AUTHOR.value,
                titleRes = R.string.res_author,
                isSelected = false,
                optionsConfigBean = FilterOptionsConfigBean(
                    isPaginated = true,
                    isSearchBar = true,
                    selectionType = ListType.MULTI_SELECTION,
                    optionsList = MutableStateFlow(getOptionsForKey(CatalogFilterType.AUTHOR.value)),
                )
            ),
            FilterBean(
                filterKey = CatalogFilterType.LEVEL.value,
                titleRes = R.string.res_level,
                isSelected = false,
                optionsConfigBean = FilterOptionsConfigBean(
                    isPaginated = false,
                    isSearchBar = false,
                    selectionType = ListType.MULTI_SELECTION,
                    optionsList = MutableStateFlow(getOptionsForKey(CatalogFilterType.LEVEL.value)),
                )
            ),
            FilterBean(
                filterKey = CatalogFilterType.RATING.value,
                titleRes = R.string.details_rating,
                isSelected = false,
                optionsConfigBean = FilterOptionsConfigBean(
                    isPaginated = false,
                    isSearchBar = false,
                    selectionType = ListType.MULTI_SELECTION,
                    optionsList = MutableStateFlow(getOptionsForKey(CatalogFilterType.RATING.value)),
                )
            ),
            FilterBean(
                filterKey = CatalogFilterType.CREATED_ON.value,
                titleRes = R.string.res_created_on,
                isSelected = false,
                optionsConfigBean = FilterOptionsConfigBean(
                    isPaginated = false,
                    isSearchBar = false,
                    selectionType = ListType.DATE_SELECTION,
                    optionsList = MutableStateFlow(getOptionsForKey(CatalogFilterType.CREATED_ON.value)),
                )
            )
        )
    }

    /**
     * Returns an empty list for a key that setOptionsForKey has never stored.
     */
    private fun getOptionsForKey(filterKey: String): List<FilterOption> =
        uiState.value.optionListArray.getOrElse(filterKey, defaultValue = { emptyList() })

    fun applyFilterOptions(
        filterKey: String,
        option: MutableStateFlow<List<FilterOption>>,
        paginatedOptions: MutableStateFlow<PagingData<FilterOption>> = MutableStateFlow(PagingData.empty()),
        listType: ListType = ListType.MULTI_SELECTION
    ) {
        // A full default list is built, but only the bean for filterKey is kept below. If the key
        // is not one of the nine defaults, the update removes any bean with that key and adds
        // nothing.
        val updatedList = createDefaultFilters().map { filterBean ->
            when (filterBean.filterKey) {
                filterKey -> when (filterBean.filterKey) {
                    // In this branch the key is AUTHOR, so isPaginated is always true. Options
                    // come only from paginatedOptions, and the bean keeps isSelected = false from
                    // the default.
                    CatalogFilterType.AUTHOR.value -> filterBean.copy(
                        selectedOption = MutableStateFlow(getSelectedOptionsForKey(filterKey)),
                        optionsConfigBean = FilterOptionsConfigBean(
                            isPaginated = filterKey != CatalogFilterType.CREATED_ON.value,
                            isSearchBar = true,
                            selectionType = listType,
                            paginatedOptionList = paginatedOptions,
                        )
                    )

                    else -> filterBean.copy(
                        isSelected = !filtersBuilt,
                        selectedOption = when (filterKey) {
                            // The language selection is reset to the options flagged
                            // isDefaultOption in the given flow, not carried over from the current
                            // bean. For example, with options [en(default), fr], it becomes [en].
                            // The given option flow itself becomes the bean's optionsList, so
                            // later updates to it show in the bean.
                            CatalogFilterType.LANGUAGE.value ->
                                MutableStateFlow(
                                    option.value.filter { fil -> fil.isDefaultOption }
                                )
                            else ->
                                MutableStateFlow(
                                    getSelectedOptionsForKey(
                                        filterKey
                                    )
                                )
                        },
                        optionsConfigBean = FilterOptionsConfigBean(
                            isPaginated = false,
                            isSearchBar = false,
                            selectionType = listType,
                            optionsList = option,
                        )
                    )
                }

                else -> filterBean
            }
        }
        // Only the first call after setFiltersLoading(false) builds a bean with applied = true (the
        // shown category: isSelected; the bean's isApplied flow is its has-a-selection mark).
        filtersBuilt = true

        // A null list stays null. The rebuilt bean is appended and the whole list is re-sorted, so
        // the comparator alone decides its position. The emission then triggers the init
        // collector, and applySelectionState overwrites the selection set above with the last
        // applied selection for this key, or with null.
        filterList.update {
            it?.filterNot { filterBean -> filterBean.filterKey == filterKey }
                ?.plus(updatedList.filter { filterBean -> filterBean.filterKey == filterKey })
                ?.run {
                    if (sortAscending) sortedWith(FilterBeanComparator<FilterBean>())
                    else sortedWith(FilterBeanCatalogOrderComparator<FilterBean>())
                }
        }
    }

    /**
     * Removing the key first means it is re-inserted at the end of the map's iteration order. A
     * uiState observer may also briefly see a map without the key. Beans that are already built
     * keep their old options; only beans created afterwards through createDefaultFilters read the
     * new list.
     */
    fun setOptionsForKey(filterKey: String, options: List<FilterOption>) {
        if (uiState.value.optionListArray.containsKey(filterKey)) {
            val reducedOptions = uiState.value.optionListArray.toMutableMap().apply {
                remove(filterKey)
            }
            uiState.update {
                it.copy(optionListArray = reducedOptions)
            }
        }
        // uiState is read again here so that the map from the removal above is extended rather
        // than the one from before it.
        val extendedOptions = uiState.value.optionListArray.toMutableMap().apply {
            put(filterKey, options)
        }
        uiState.update {
            it.copy(optionListArray = extendedOptions)
        }
    }

    /**
     * Walks the beans in their current list order and keeps only those whose selection is non-null
     * and non-empty. For example, TYPE [video] and LANGUAGE [] give a single TYPE entry. With a
     * null filterList the result is an empty list.
     */
    fun buildAppliedFilterData(): AppliedFilterData {
        val filterDataList = mutableListOf<AppliedFilterData.FilterData>()

        filterList.value?.forEach { filterBean ->
            filterBean.selectedOption.value?.takeIf { it.isNotEmpty() }?.let { selectedOptions ->
                filterDataList.add(
                    AppliedFilterData.FilterData(
                        filterKey = filterBean.filterKey,
                        isApplied = filterBean.isApplied.value,
                        selectedFilter = selectedOptions
                    )
                )
            }
        }

        return AppliedFilterData(filterDataList)
    }

    /**
     * Rebuilds the whole applied list on every call. It returns null, never an empty list, for a
     * key with no selection.
     */
    fun getSelectedOptionsForKey(filterKey: String): List<FilterOption>? =
        buildAppliedFilterData().appliedFilterList.firstOrNull { filterData ->
            filterData.filterKey == filterKey
        }?.selectedFilter

    /**
     * Only fields named below are overwritten on the copy. Every filter is cleared first, so a filter
     * missing from the applied list (a reset, a deselected type) no longer narrows the search.
     */
    fun applyFiltersToSearchModel(currentModel: InternalContentSearchModel): InternalContentSearchModel {
        // This reads the snapshot that refresh or setFiltersLoading stored, not the beans' live
        // selections.
        val appliedFilter = _appliedFiltersFlow.value.appliedFilterList

        // reset previous filters, then set the applied ones (the default language is always applied)
        return currentModel.copy().apply {
            run {
                // Only one of the two type fields is cleared, depending on the flag. The other one
                // passes through from currentModel unchanged.
                if (getGalaxyConfiguration()?.isContentTypeStandardizationEnable == true)
                    standardType = null
                else contentType = null
                providerName = null
                languages = null
                rating = null
                // No branch below sets skillIds, so the returned model always has it null.
                skillIds = null
                userIds = null
                proficiencyLevels = null
                sourceId = null
                duration = null
                fromDate = null
                tillDate = null
            }
            run {
                appliedFilter.forEach { filterData ->
                    val selectedKeys =
                        filterData.selectedFilter.takeIf {
                            it.isNotEmpty()
                        }?.map { it.key }
                    // This is true only for an entry whose selection list is empty. Entries from
                    // buildAppliedFilterData never are, but the language seed in setFiltersLoading
                    // can be.
                    val isAllBackendValue = filterData.selectedFilter.isEmpty()
                    when (filterData.filterKey) {
                        CatalogFilterType.TYPE.value -> if (getGalaxyConfiguration()?.isContentTypeStandardizationEnable == true) {
                            standardType = if (isAllBackendValue) null else selectedKeys
                        } else {
                            contentType = if (isAllBackendValue) null else selectedKeys
                        }

                        CatalogFilterType.PROVIDER.value -> {
                            providerName = if (isAllBackendValue) null else selectedKeys
                        }

                        // languages stays null unless the first option is neither the default nor
                        // "all" and at least one key is non-blank; when it is set, every selected
                        // key is sent. For example, [en(default)] gives null, [{all}] gives null,
                        // and [fr] gives ["fr"].
                        CatalogFilterType.LANGUAGE.value -> {
                            // for language we will check a different option
                            languages =
                                filterData.selectedFilter.firstOrNull().takeIf { selectionItemOption ->
                                    !(selectionItemOption?.isDefaultOption == true ||
                                            selectionItemOption?.key == "all" ||
                                            isAllBackendValue ||
                                            selectedKeys?.any { key -> key.isNotBlank() } != true)
                                }?.let { selectedKeys }
                        }

                        CatalogFilterType.AUTHOR.value -> {
                            userIds = if (isAllBackendValue) null else selectedKeys
                        }

                        CatalogFilterType.LEVEL.value -> {
                            proficiencyLevels = if (isAllBackendValue) null else selectedKeys
                        }

                        CatalogFilterType.RATING.value -> {
                            rating = if (isAllBackendValue) null else selectedKeys
                        }

                        // The dates come from the option values, not their keys. Index 0 is the
                        // start and index 1 is the end, both formatted with the user's date
                        // format. A one-entry selection sets fromDate only and leaves tillDate
                        // null.
                        CatalogFilterType.CREATED_ON.value -> {
                            if (filterData.selectedFilter.isEmpty()) {
                                fromDate = null
                                tillDate = null
                            } else {
                                filterData.selectedFilter.apply {
                                    fromDate =
                                        getOrNull(0)?.value?.let {
                                            DateUtils.formatSearchFromDate(
                                                it,
                                                user.dateFormat
                                            )
                                        }
                                    tillDate =
                                        getOrNull(1)?.value?.let {
                                            DateUtils.formatSearchToDate(
                                                it,
                                                user.dateFormat
                                            )
                                        }
                                }
                            }
                        }

                        CatalogFilterType.CONTENT_SOURCE.value -> {
                            sourceId = if (isAllBackendValue) null else selectedKeys
                        }

                        CatalogFilterType.DURATION.value -> {
                            duration = if (isAllBackendValue) null else selectedKeys
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the cached lazy value. The first call triggers the read of
     * GalaxyConfigHelper.config.
     */
    fun getGalaxyConfiguration(): GalaxyConfiguration? {
        return galaxyConfiguration.value
    }

    override fun applyFilter(clickFilter: FilterBean) {
        // The isSelected check comes before the key match, so clicking the category that is
        // already shown deselects it and leaves none shown. Clicking another category deselects
        // the current one and selects the clicked one. Beans are matched by filterKey.
        filterList.update { state ->
            state?.map { filterBean ->
                if (filterBean.isSelected) filterBean.copy(isSelected = false)
                else if (filterBean.filterKey == clickFilter.filterKey) filterBean.copy(isSelected = true)
                else filterBean
            }
        }
    }

    override fun refresh() {
        // When offline, the applied snapshot and the search are left as they were; only the
        // OFFLINE event is raised.
        if (!networkUtil.isConnected()) {
            uiState.value = uiState.value.copy(event = ConnectivityMode.OFFLINE)
            return
        }
        val data = buildAppliedFilterData()
        // The snapshot is stored before refreshSearch is called, so anything that reads
        // appliedFiltersFlow or applyFiltersToSearchModel during that search sees the new
        // selection.
        _appliedFiltersFlow.update { data }

        // loading is only needed when a non-default option is selected
        val needLoading = data.appliedFilterList.any { filter ->
            filter.selectedFilter.any { !it.isDefaultOption } }
        // For example, a selection that holds only the default language gives false, while adding
        // TYPE [video] gives true.
        setLoading(needLoading)

        (callback as SearchRefreshable).refreshSearch()
    }

    /**
     * This does nothing unless the current aggregations have at least one author userId bucket.
     * The catch covers only the code run before the launch; a failure inside the launched
     * coroutine is not caught here.
     */
    fun setAuthorFilters(filterKey: String) {
        try {
            aggregations.value?.author?.userId?.buckets.takeIf { bucket -> !bucket.isNullOrEmpty() }
                ?.let {
                    val filterOptions: MutableStateFlow<List<FilterOption>> =
                        MutableStateFlow(emptyList())
                    aggregations.value?.author?.userId?.buckets?.let { buckets ->
                        authorFilterJob?.cancel()
                        // Each call restarts the load, so only the latest bucket set feeds the
                        // author pages.
                        authorFilterJob = viewModelScope.launch(Dispatchers.IO) {
                            val bucketList = emptyList<String>().toMutableList()
                            // Keeps the first 20 non-empty bucket keys, in bucket order. A list of
                            // 25 buckets with one empty key yields keys from the first 21 buckets.
                            buckets.forEach {
                                if (it.key.isNotEmpty() && bucketList.size < 20) {
                                    bucketList.add(it.key)
                                }
                            }
                            // Without a repository the job ends here and the author options stay
                            // as they were.
                            val repository = channelRepository ?: return@launch
                            repository.fetchPaginatedUsers(
                                "",
                                20,
                                "id,full_name",
                                bucketList,
                                buckets
                            )?.let { pager ->
                                pager.shareIn(this, SharingStarted.Lazily, 1).collectLatest { pagingData ->
                                    withContext(Dispatchers.Main) {
                                        // The page goes to the author bean the sheet shows; the bean is built
                                        // only when the list lacks it (a new search empties the list). Each
                                        // rebuild (a filterList emission) and each refresh of the other filters
                                        // called back here: the loop went on for ever.
                                        filterList.value?.find { it.filterKey == filterKey }?.run {
                                            // update returns Unit, which is non-null, so
                                            // applyFilterOptions runs only when no bean with
                                            // filterKey is in the list.
                                            optionsConfigBean.paginatedOptionList.update { pagingData }
                                        } ?: applyFilterOptions(
                                            filterKey = filterKey,
                                            option = filterOptions,
                                            paginatedOptions = MutableStateFlow(pagingData)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            Timber.d("setAuthorFilters", e.message.toString())
        }
    }

    /**
     * Launches one reload per bean, and nothing stores or cancels these reloads, so the
     * collections from an earlier call keep running after a later call. CREATED_ON has no branch
     * and is never reloaded here.
     */
    fun refreshDependentFilters() {
        filterList.value?.forEach { filterBean ->
            when (filterBean.filterKey) {
                CatalogFilterType.RATING.value, CatalogFilterType.LEVEL.value,
                CatalogFilterType.DURATION.value, CatalogFilterType.CONTENT_SOURCE.value,
                CatalogFilterType.TYPE.value, CatalogFilterType.PROVIDER.value,
                CatalogFilterType.LANGUAGE.value ->
                    // refresh the multiple choice filters
                    viewModelScope.launch(Dispatchers.IO) {
                        val newAppliedFilterData =
                            buildAppliedFilterData().updateAuthorSearchPayloadData(
                                filterBean = filterBean,
                                selectedIds = ratingOptions
                            )

                        // The payload uses empty search text and size 0. The loaded flow is
                        // collected in this IO coroutine's scope, so that coroutine completes only
                        // when the collection ends.
                        channelRepository?.createSearchPayloadForAggregation(
                            searchInput = "",
                            size = 0,
                            typesTobeIncludedInSearch = FilterConstants.ContentType
                                .typesTobeIncludedInSearch,
                            appliedFilterData = newAppliedFilterData
                        )?.let { payload ->
                            channelRepository?.loadInternalContentFilterOptions(
                                payload = payload,
                                appliedFilterData = newAppliedFilterData
                            )
                        }?.onEach { filterAgg ->
                            channelRepository?.onFilterAggregationLoaded(filterAgg)
                            // Each aggregation passes through the repository first, and then the
                            // author load runs with this bean's key, which is the key whose bean
                            // receives the pages.
                            setAuthorFilters(filterBean.filterKey)
                        }?.launchIn(this)
                    }

                // Unlike the other categories, the author reload uses the bean's typed search text
                // and size 10. It builds the options flow on Main and collects it in
                // viewModelScope rather than in this coroutine.
                CatalogFilterType.AUTHOR.value -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        val newAppliedFilterData =
                            buildAppliedFilterData().updateAuthorSearchPayloadData(
                                filterBean = filterBean,
                                selectedIds = ratingOptions
                            )
                        val searchPayload =
                            channelRepository?.createSearchPayloadForAggregation(
                                searchInput = filterBean.optionsConfigBean.searchText.value,
                                size = 10,
                                typesTobeIncludedInSearch = FilterConstants.ContentType.typesTobeIncludedInSearch,
                                appliedFilterData = newAppliedFilterData
                            )
                        searchPayload?.let { payload ->
                            withContext(Dispatchers.Main) {
                                channelRepository?.loadInternalContentFilterOptions(
                                    payload = payload,
                                    appliedFilterData = newAppliedFilterData
                                )
                            }
                        }?.onEach { filterAgg ->
                            channelRepository?.onFilterAggregationLoaded(searchAggregations = filterAgg)
                            setAuthorFilters(filterBean.filterKey)
                        }?.launchIn(viewModelScope)
                    }
                }
            }
        }
    }

    /**
     * Each bean takes its selection from filterData, or null if the key is absent or filterData is
     * null. All search text is cleared; the shown category is left as it is.
     */
    fun applySelectionState(filterData: AppliedFilterData?) {
        // mapIndexed is used only for its side effects, and its result is discarded. Each bean's
        // selection is updated before the language step, so getSelectedOptionsForKey below already
        // returns the newly applied selection.
        filterList.value?.mapIndexed { i, bean ->
            val selectedOptions: List<FilterOption>? =
                filterData?.appliedFilterList?.firstOrNull { it.filterKey == bean.filterKey }?.selectedFilter

            bean.selectedOption.update { selectedOptions }
            bean.optionsConfigBean.searchText.update { "" }

            // For example, with Galaxy languages [en (profile), fr, de], the selection fr, and an
            // "all" option present, the list becomes [fr, all, en(default), de]. With "all"
            // selected, it becomes [all, en(default), fr, de] and "all" is not added a second
            // time.
            if (sortAscending && bean.filterKey == CatalogFilterType.LANGUAGE.value) {
                try {
                    val defaultLanguageCode = getGalaxyConfiguration()?.profile?.language

                    val selectedOption = getSelectedOptionsForKey(bean.filterKey)?.firstOrNull()

                    val optionsFromGalaxy =
                        getGalaxyConfiguration()?.languageDetailList?.map {
                            if (it.code == defaultLanguageCode) {
                                FilterOption(
                                    key = it.code,
                                    value = it.getLanguageLabel(),
                                    isDefaultOption = true
                                )
                            } else {
                                FilterOption(
                                    key = it.code,
                                    value = it.getLanguageLabel()
                                )
                            }
                        }?.filter {
                            selectedOption?.key != it.key
                        }?.toMutableList() ?: mutableListOf()

                    // The inserted entry is the applied option itself, so its flags come from the
                    // selection rather than from the Galaxy list.
                    selectedOption?.let { optionsFromGalaxy.add(0, it) }

                    val allOption =
                        bean.optionsConfigBean.optionsList.value.find { it.key == "all" }
                    val currentlySelectedKey = bean.selectedOption.value?.firstOrNull()?.key
                    if (bean.optionsConfigBean.optionsList.value.find {
                            it.key == currentlySelectedKey
                        }?.key != "all"
                    )
                        // Inserting at index 1 needs at least one entry. With no Galaxy languages
                        // and no selection, this throws, the catch logs it, and the options stay
                        // unchanged.
                        allOption?.let { optionsFromGalaxy.add(1, it) }

                    bean.optionsConfigBean.optionsList.update { optionsFromGalaxy }
                } catch (e: Exception) {
                    Timber.d("handleLanguageReOrdering", e.message.toString())
                }
            }
        }

        // Load author filter data
        setAuthorFilters(CatalogFilterType.AUTHOR.value)
    }


    /**
     * Resets the beans' live selections only: languages go back to their default-flagged options
     * and everything else to null. appliedFiltersFlow is unchanged until refresh runs. If the
     * applyFilter call below changes the list, the init collector then reapplies the stored
     * snapshot to every bean.
     */
    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val filters = this@SearchFilterViewModel.filterList.value ?: return@launch
            filters.forEach { bean ->
                if (bean.filterKey == CatalogFilterType.LANGUAGE.value) {
                    bean.selectedOption.update {
                        bean.optionsConfigBean.optionsList.value.filter { it.isDefaultOption }
                    }
                } else {
                    bean.selectedOption.update { null }
                }
                bean.optionsConfigBean.searchText.update { "" }
            }

            // The first bean in the current sort order becomes the shown category. If it is
            // already selected, nothing changes, since applyFilter would otherwise deselect it.
            filters.firstOrNull()?.let { bean ->
                if (!bean.isSelected)
                    applyFilter(clickFilter = bean)
            }
        }
    }

    /**
     * On false, only the first-build flag is reset before the sheet is hidden. On true, the stored
     * selection is pushed back onto the beans before the sheet is shown.
     */
    fun setFiltersLoading(isLoading: Boolean) {
        if (!isLoading) {
            filtersBuilt = false
        } else {
            // When nothing has been applied, the language bean's current selection becomes the
            // applied data. It is taken even if empty, and skipped only when null. The list must
            // hold a LANGUAGE bean, because index 0 of the filtered list is read directly.
            if (_appliedFiltersFlow.value.appliedFilterList.isEmpty()) {
                // set the default items only if nothing else was set
                this@SearchFilterViewModel.filterList.value?.filter { filter ->
                    filter.filterKey == CatalogFilterType.LANGUAGE.value
                }?.let { filterBean ->
                    filterBean[0].selectedOption.value?.let { selectedItems ->
                        _appliedFiltersFlow.value =
                            AppliedFilterData(
                                listOf(
                                    AppliedFilterData.FilterData(
                                        filterBean[0].filterKey,
                                        filterBean[0].isApplied.value,
                                        selectedItems
                                    )
                                )
                            )
                    }
                }
            }
            // The seeded or stored snapshot overwrites every bean's selection and clears search
            // text, so edits left unapplied from the last time the sheet was open are discarded.
            applySelectionState(_appliedFiltersFlow.value)
        }

        uiState.update { it.copy(showFilterUI = isLoading) }
    }

    /**
     * Replaces the language options with the list that uiState currently holds for the language
     * key, or with an empty list. The language selection is not touched.
     */
    fun initLanguageToDefault() {
        try {
            this@SearchFilterViewModel.filterList.value?.mapIndexed { _, bean ->
                if (bean.filterKey == CatalogFilterType.LANGUAGE.value) {
                    val defaultLanguages =
                        createDefaultFilters().find { it.filterKey == bean.filterKey }?.run {
                            optionsConfigBean.optionsList.value
                        } ?: emptyList()
                    // removeAll followed by addAll on the copy amounts to replacing the whole list
                    // with defaultLanguages.
                    bean.optionsConfigBean.optionsList.update {
                        bean.optionsConfigBean.optionsList.value.toMutableList().run {
                            removeAll(bean.optionsConfigBean.optionsList.value)
                            addAll(defaultLanguages)
                            this
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("initLanguageToDefault", e.message.toString())
        }
    }

}
