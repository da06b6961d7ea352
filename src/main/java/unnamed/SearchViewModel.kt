/*
 * Drives a content search screen that moves between a history view, live auto-suggestions and
 * submitted results, all held in state flows the UI reads. Typed text goes into searchQuery and is
 * debounced into suggestion requests. A submitted search bumps searchTrigger, whose collector
 * builds an InternalContentSearchModel from the query, sort and applied filters and streams paged
 * results from the repository. Bumping filterTrigger fetches aggregations, and each new non-null
 * aggregations value restarts one job that rebuilds the filters' options. Refresh, filter search
 * text and history events reach the fragment through rendezvous channels exposed as flows, and UI
 * calls return at once while the work runs in viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.PagingData
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.filter.AppliedFilterData
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.models.lxp.galaxyConfigurations.UserInfoApiModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchHistoryBean
import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean
import com.zalnovik.learning.repositories.lxp.ILXPGlobalSearchRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    val repository: ILXPGlobalSearchRepository,
    val appAnalytics: AppAnalytics,
    currentUser: User,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
) : FilterViewModel(currentUser, networkConnectivityLiveData) {

    /**
     * Set by applySearch before searchQuery changes, so the debounced query collector sees it and
     * skips suggestions while a real search is running.
     */
    private var shouldSearch = false
    var hasSearched = false
    /**
     * The filter-loading job started by relaunchSearch. Its loaders collect StateFlows that never
     * complete, so it runs until the next relaunch cancels it or the scope ends.
     */
    private var searchJob: Job? = null

    /**
     * The configuration is read once, on first access. The lazy flags below keep that first value
     * even if GalaxyConfigHelper.config changes later.
     */
    val galaxyConfiguration: GalaxyConfiguration? by lazy { GalaxyConfigHelper.config }
    val globalSearchSettings: UserInfoApiModel.GlobalSearchSettings? by lazy {
        galaxyConfiguration?.globalSearchSettings
    }
    /**
     * Search and auto-suggest count as enabled when no configuration is present. Type
     * standardization counts as disabled.
     */
    val isSearchEnabled by lazy { galaxyConfiguration?.isGlobalSearchEnabled ?: true }
    val searchSuggestionSettings: UserInfoApiModel.SearchSuggestionSettings? by lazy {
        galaxyConfiguration?.searchSuggestionSettings
    }
    val isAutoSuggestEnabled: Boolean by lazy { galaxyConfiguration?.isSearchSuggestionEnabled ?: true }
    val isContentTypeStandardizationEnable by lazy { galaxyConfiguration?.isContentTypeStandardizationEnable == true }

    // State restored when leaving the auto suggestion screen
    val defaultSearchState by lazy { MutableStateFlow("HISTORY") }
    /**
     * Holds "HISTORY", "SEARCH" or "AUTO_SUGGESTION". The collector in init loads the history only
     * while the value is "HISTORY".
     */
    val searchState by lazy { MutableStateFlow("HISTORY") }
    val isSearchPending by lazy { MutableStateFlow(false) }

    /**
     * A rendezvous channel: navigateBack's send suspends until the fragment collects
     * historyTrigger, and each value reaches only one collector.
     */
    private val historyChannel = Channel<Boolean>()
    val historyTrigger = historyChannel.receiveAsFlow()

    //Search/Suggestion Keyword
    val searchQuery by lazy { MutableStateFlow("") }
    /**
     * The keyword of the last submitted search. In the "SEARCH" state buildSearchModel and refresh
     * use this rather than the live searchQuery.
     */
    val submittedKeyword by lazy { MutableStateFlow("") }
    val autoSuggestionState by lazy { MutableStateFlow<Resource<List<String>>?>(null) }
    val historyState by lazy { MutableStateFlow<Resource<LxpGlobalSearchHistoryBean>>(Resource.loadingEmpty()) }
    val totalResultCount by lazy { MutableStateFlow(0) }
    val isSearchLoading by lazy { MutableStateFlow(false) }
    val searchError by lazy { MutableStateFlow<String?>(null) }
    val isEmptyResult by lazy { MutableStateFlow(false) }
    /**
     * These are counters rather than events because a StateFlow drops equal values. Each trigger()
     * call adds 1, and the collectors ignore the starting 0.
     */
    val searchTrigger by lazy { MutableStateFlow(0) }
    val filterTrigger by lazy { MutableStateFlow(0) }

    /**
     * Receives each filter's option search text, forwarded by the second init block.
     */
    private val suggestionChannel = Channel<String>()
    val suggestionTrigger = suggestionChannel.receiveAsFlow()

    /**
     * Signalled when a filter selection changes and when a search is submitted.
     */
    private val refreshChannel = Channel<Boolean>()
    val refreshTrigger = refreshChannel.receiveAsFlow()

    val isHistoryFlag = MutableStateFlow(false)
    // The configuration has no recent-search setting; recent searches are always on.
    val isRecentSearchEnabled by lazy { true }
    /**
     * Random, and fixed for the life of this ViewModel by lazy.
     */
    val sessionId: String by lazy { UUID.randomUUID().toString() }
    val searchResultState by lazy { MutableStateFlow(PagingData.empty<SmartCardModel>()) }
    val pageNumber by lazy { MutableStateFlow(0) }
    val sortType by lazy { MutableStateFlow(SearchInput.RELEVANCE) }
    val aggregationsState by lazy { MutableStateFlow<Aggregations?>(null) }

    // Auto suggestions by kind (SearchSuggestionsLoader fills them, SmartCardsScreen shows them)
    val skillTopics by lazy { MutableStateFlow<List<LxpGlobalSearchSkillsBean.Topics>?>(null) }
    /**
     * Start empty, unlike skillTopics, which starts null.
     */
    val contentItems by lazy { MutableStateFlow<List<SmartCardModel>>(emptyList()) }
    val channelItems by lazy { MutableStateFlow<List<ChannelItemUiModel>>(emptyList()) }
    /**
     * Without a configured base URL, the string starts directly with the API path.
     */
    val contentSearchUrl: String by lazy { "${galaxyConfiguration?.eclUrl ?: ""}/api/v3/content_items/internal_contents_search" }

    // Error names of failed history saves, shown by the fragment
    val errorChannel = Channel<String?>()
    val errorTrigger = errorChannel.receiveAsFlow()
    /**
     * Emits after a history entry is saved: true when it was saved for an opened result, which the
     * fragment then opens.
     */
    val historySaved = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    // Result tabs: content and channels, each when the settings enable it
    val searchTabs: List<Int> by lazy {
        // Each tab is included only when its setting is true; null settings drop both. For
        // example, with only channel search enabled the list is [res_channels] and pageCount is 1,
        // and with neither enabled the list is empty and pageCount is 0.
        listOfNotNull(
            R.string.res_content.takeIf { globalSearchSettings?.isContentSearchEnabled == true },
            R.string.res_channels.takeIf { globalSearchSettings?.isChannelSearchEnabled == true },
        )
    }
    val pageCount: Int
        get() = searchTabs.size

    // Declared before the collectors below start: they read both from another thread.
    val appliedFilters by lazy { MutableStateFlow<AppliedFilterData?>(null) }

    /**
     * Built by FilterStateProvider on first access and cast to the nullable-list flow type. The
     * override below gives the base class this same instance.
     */
    @Suppress("UNCHECKED_CAST")
    val filterList: MutableStateFlow<List<FilterBean>?> by lazy { FilterStateProvider(this, 0).invoke() as MutableStateFlow<List<FilterBean>?> }

    /**
     * Starts five independent collectors on the IO dispatcher. They live as long as
     * viewModelScope.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Decided once at construction. When auto-suggest is off, typing never triggers
            // suggestions through this path.
            if (isAutoSuggestEnabled) launch {
                // Waits until the text has been stable for 300 ms. collectLatest then drops the
                // work for an older query when a newer one arrives.
                searchQuery.debounce(300).collectLatest { query ->
                    if (!shouldSearch) requestAutoSuggestions(query)
                }
            }
            launch {
                searchTrigger.collectLatest { trigger ->
                    if (trigger == 0) return@collectLatest
                    // A new trigger cancels collection of the previous result stream and its cache.
                    coroutineScope {
                        // cachedIn ties the paging cache to this inner scope. Ending the scope on
                        // the next trigger discards the old cache along with its collection. The
                        // request always uses the search form of the model, so the applied filters
                        // and sort are included.
                        repository.getSearchResults(buildSearchModel(true), totalResultCount).cachedIn(this).collectLatest { searchResultState.value = it }
                    }
                }
            }
            launch {
                filterTrigger.collectLatest { trigger ->
                    if (trigger == 0) return@collectLatest
                    // The aggregations come from the same search model as the results, so the
                    // filter options match the current query and filters.
                    aggregationsState.value = repository.getAggregations(buildSearchModel(true))
                }
            }
            launch {
                // Null values, which setSearchState sets on returning to history, are skipped. Any
                // other value restarts the filter loading.
                aggregationsState.collectLatest { aggregations -> aggregations?.let { relaunchSearch(it) } }
            }
            launch {
                // Leaving "HISTORY" cancels the running history collection. Each return to
                // "HISTORY" fetches the history again.
                searchState.collectLatest { state ->
                    if (state == "HISTORY") repository.getSearchHistory().collect { historyState.value = it }
                }
            }
        }
    }

    /**
     * Returns the flow instance stored by the lazy property above. It does not create a new one.
     */
    override fun filterList(): MutableStateFlow<List<FilterBean>?> = filterList

    // One filter per key, shown when the aggregations of a search have options for it
    private fun createFilterList(): List<FilterBean> = listOf(
        FILTER_TYPE, FILTER_LANGUAGE, FILTER_CONTENT_SOURCE, FILTER_DURATION, FILTER_PROVIDERS,
        FILTER_SKILLS, FILTER_AUTHORS, FILTER_LEVELS, FILTER_RATINGS, FILTER_CREATED_ON,
    ).map { FilterBean(filterKey = it) }

    /**
     * Runs on viewModelScope's default dispatcher. It starts two collectors for each filter
     * present at construction.
     */
    init {
        viewModelScope.launch {
            filterList.value?.let { filters ->
                for (filter in filters) {
                    // selectedOption is a StateFlow, so this sends once straight away with the
                    // current value and again on every change. Each send suspends until the
                    // fragment takes it from refreshTrigger.
                    launch { filter.selectedOption.collect { refreshChannel.send(true) } }
                    launch { filter.optionsConfigBean.searchText.collect { query -> suggestionChannel.send(query) } }
                }
            }
        }
    }

    /**
     * Label used for content-source buckets whose id has no display name in the configuration.
     */
    var unknownSourceName: String = ""

    val currentQuery: String
        get() = searchQuery.value

    private fun toFilterOptions(content: List<Aggregations.Bucket>): List<FilterOption> {
        // Keeps the bucket key as the option key and appends the document count to the label. For
        // example, key "Video" with docCount 12 gives the label "Video (12)".
        return content.map { option -> FilterOption(option.key, "${option.key} (${option.docCount})") }
    }

    /**
     * Suspends for good while the options stay visible, because it keeps collecting the filter's
     * search text. relaunchSearch cancels it.
     */
    private suspend fun loadAuthorFilter(aggregations: Aggregations) {
        val authorsFilter = findFilter(FILTER_AUTHORS)
        // A missing or empty bucket list hides the filter.
        val buckets = aggregations.author?.userId?.buckets?.takeIf { it.isNotEmpty() }
        if (buckets != null) {
            authorsFilter?.isVisible = true
            // Sorted once by key, so every filtered list keeps alphabetical order.
            val authors = buckets.sortedBy { it.key }
            // The options are written only when searchText emits, which happens 300 ms after the
            // first collection because of debounce. A blank query matches every key, since any
            // string contains "".
            findFilter(FILTER_AUTHORS)?.optionsConfigBean?.let { option ->
                option.searchText.debounce(300).map { it.trim() }.collectLatest { query ->
                    option.optionsList.update {
                        toFilterOptions(authors.filter { it.key.contains(query, ignoreCase = true) })
                    }
                }
            }
        } else {
            authorsFilter?.isVisible = false
        }
    }

    private suspend fun loadContentSourceFilter(aggregations: Aggregations) {
        val contentSourceFilter = findFilter(FILTER_CONTENT_SOURCE)
        val buckets = aggregations.sourceId?.sourceId?.buckets?.takeIf { it.isNotEmpty() }
        if (buckets != null) {
            contentSourceFilter?.isVisible = true
            // Maps source id to display name, skipping null entries. If ids repeat, the last one
            // wins.
            val sourcesMap =
                galaxyConfiguration?.sourcesInfoApiModel?.data?.filterNotNull()?.associate { it.id to it.displayName } ?: emptyMap()
            val viewOptions = buckets.map { option ->
                FilterOption(
                    option.key,
                    "${sourcesMap[option.key] ?: unknownSourceName} (${option.docCount})"
                )
            }
            // Uses the default matcher, so a search text narrows the options by their displayed
            // label, count included.
            updateFilterOptions(FILTER_CONTENT_SOURCE, viewOptions)
        } else {
            contentSourceFilter?.isVisible = false
        }
    }

    private suspend fun loadTypeFilter(aggregations: Aggregations) {
        // With standardization on, options come from standardType buckets and show the bucket
        // label. Otherwise they come from contentType buckets and show the key. Either way the
        // type filter is selected if it is not already.
        if (galaxyConfiguration?.isContentTypeStandardizationEnable == true) {
            val typeFilter = findFilter(FILTER_TYPE)
            val buckets = aggregations.standardType?.standardType?.buckets?.takeIf { it.isNotEmpty() }
            if (buckets != null) {
                typeFilter?.isVisible = true
                val viewOptions = buckets.map { option ->
                    FilterOption(
                        option.key,
                        "${option.label} (${option.docCount})"
                    )
                }
                // apply = true calls applyFilter, which also deselects whichever other filter was
                // selected.
                updateFilterOptions(FILTER_TYPE, viewOptions, apply = true)
            } else {
                typeFilter?.isVisible = false
            }
        } else {
            val typeFilter = findFilter(FILTER_TYPE)
            val buckets = aggregations.contentType?.contentType?.buckets?.takeIf { it.isNotEmpty() }
            if (buckets != null) {
                typeFilter?.isVisible = true
                updateFilterOptions(FILTER_TYPE, toFilterOptions(buckets), apply = true)
            } else {
                typeFilter?.isVisible = false
            }
        }
    }

    private suspend fun loadDurationFilter(aggregations: Aggregations) {
        val durationFilter = findFilter(FILTER_DURATION)
        val buckets = aggregations.duration?.duration?.buckets?.takeIf { it.isNotEmpty() }
        if (buckets != null) {
            durationFilter?.isVisible = true
            val content = toFilterOptions(buckets)
            updateFilterOptions(FILTER_DURATION, content)
        } else {
            durationFilter?.isVisible = false
        }
    }

    /**
     * Offers only languages that both appear in the buckets and exist in the configuration,
     * comparing codes in lowercase.
     */
    private suspend fun loadLanguageFilter(aggregations: Aggregations) {
        val languageFilter = findFilter(FILTER_LANGUAGE)
        val buckets = aggregations.language?.buckets?.takeIf { it.isNotEmpty() }
        if (buckets != null) {
            languageFilter?.isVisible = true
            val languageMap = galaxyConfiguration?.languageDetailList?.associate {
                // Shows the native name in brackets when it is not empty. For example, label
                // "French" with native name "Français" and 4 documents becomes "French (Français)
                // (4)".
                it.code.lowercase() to when (it.nativeName?.isNotEmpty()) {
                    true -> "${it.label} (${it.nativeName})"
                    else -> it.label
                }
            } ?: emptyMap()
            // Buckets with no key, no lang, or no configured language are dropped.
            val viewOptions = buckets.mapNotNull { option ->
                val language = option.key?.lang?.lowercase()
                language?.let { lang ->
                    languageMap[lang]?.let { label ->
                        FilterOption(lang, "$label (${option.docCount})")
                    }
                }
            }
            updateFilterOptions(FILTER_LANGUAGE, viewOptions)
        } else {
            languageFilter?.isVisible = false
        }
    }

    private suspend fun loadProviderFilter(aggregations: Aggregations) {
        //content provider
        val contentProvidersFilter = findFilter(FILTER_PROVIDERS)
        val buckets = aggregations.provider?.providerName?.buckets?.takeIf { it.isNotEmpty() }
        if (buckets != null) {
            contentProvidersFilter?.isVisible = true
            val content = toFilterOptions(buckets)
            updateFilterOptions(FILTER_PROVIDERS, content)
        } else {
            contentProvidersFilter?.isVisible = false
        }
    }

    /**
     * Works like the author filter, but the skill buckets keep their server order.
     */
    private suspend fun loadSkillFilter(aggregations: Aggregations) {
        val skillFilter = findFilter(FILTER_SKILLS)
        val skillIds = aggregations.skills?.skillIds?.buckets?.takeIf { it.isNotEmpty() }
        if (skillIds != null) {
            skillFilter?.isVisible = true
            findFilter(FILTER_SKILLS)?.optionsConfigBean?.let { option ->
                option.searchText.debounce(300).map { it.trim() }.collectLatest { query ->
                    option.optionsList.update {
                        toFilterOptions(skillIds.filter { it.key.contains(query, ignoreCase = true) })
                    }
                }
            }
        } else skillFilter?.isVisible = false
    }

    // Cancels the running filter loading and starts it again for the new aggregations
    private suspend fun relaunchSearch(aggregations: Aggregations) {
        // Any exception from cancelling or launching is caught here and dropped.
        runCatching {
            // Waiting for the old job to finish means two loaders never write the same filter's
            // options at once.
            searchJob?.cancelAndJoin()
            // Launched in viewModelScope, not in the caller's scope, so the job keeps running
            // after the aggregations collector moves on.
            searchJob = viewModelScope.launch(Dispatchers.IO) {
                launch { loadAuthorFilter(aggregations) }
                launch { loadContentSourceFilter(aggregations) }
                launch { loadTypeFilter(aggregations) }
                launch { loadDurationFilter(aggregations) }
                launch { loadLanguageFilter(aggregations) }
                launch { loadProviderFilter(aggregations) }
                launch { loadSkillFilter(aggregations) }
                // The level options come from the configuration, not from the aggregations.
                launch { loadLevelFilter() }
            }
        }
    }

    /**
     * Shows newOptions at once, then keeps narrowing them by the filter's trimmed search text. It
     * never returns while the scope is active, because searchText is a StateFlow.
     */
    private suspend fun updateFilterOptions(
        filterKey: String,
        newOptions: List<FilterOption>,
        matchesQuery: (FilterOption, String) -> Boolean = { option, query ->
            option.value.orEmpty().contains(query, ignoreCase = true)
        },
        apply: Boolean? = null,
    ) {
        // Does nothing for a key that has no filter in the list.
        val filterBean = findFilter(filterKey) ?: return
        if (apply == true && !filterBean.isSelected) applyFilter(filterBean)
        val optionsConfigBean = filterBean.optionsConfigBean
        optionsConfigBean.optionsList.update { newOptions }
        optionsConfigBean.searchText.map { it.trim() }.collectLatest { query ->
            if (query.isNotBlank()) {
                // For example, with labels "Video (12)" and "Article (3)", the query " vid " is
                // trimmed to "vid" and keeps only "Video (12)". Because the count is part of the
                // label, the query "12" would also match.
                optionsConfigBean.optionsList.update { newOptions.filter { matchesQuery(it, query) } }
            } else {
                optionsConfigBean.optionsList.update { newOptions }
            }
        }
    }

    /**
     * From history, the fragment is signalled through historyTrigger. From results, the screen
     * returns to history and the query is cleared. From suggestions, it returns to the saved
     * previous state.
     */
    fun navigateBack() {
        when (searchState.value) {
            "HISTORY" -> viewModelScope.launch(Dispatchers.IO) { historyChannel.send(true) }
            "SEARCH" -> setSearchState("HISTORY", true)
            else -> setSearchState(defaultSearchState.value, true)
        }
    }

    /**
     * Saves in defaultSearchState the state that navigating back should return to. The branch for
     * the target state runs even when the state is unchanged, so a repeated "HISTORY" resets
     * everything again.
     */
    fun setSearchState(state: String, updateSuggestion: Boolean) {
        val areEqual = state == searchState.value
        if (!areEqual) {
            // Examples: "HISTORY" to "AUTO_SUGGESTION" saves "HISTORY". "SEARCH" to
            // "AUTO_SUGGESTION" saves "SEARCH". "AUTO_SUGGESTION" to "SEARCH" saves "SEARCH",
            // because the target replaces a suggestion state.
            val previousState = when {
                state == "HISTORY" -> "HISTORY"
                searchState.value == "AUTO_SUGGESTION" -> state
                else -> searchState.value
            }
            defaultSearchState.update { previousState }
            searchState.update { state }
        }
        when (state) {
            "HISTORY" -> {
                isSearchPending.update { false }
                // Clears the filter selections and filter search texts and selects the first
                // visible filter, as load() does.
                load()
                aggregationsState.update { null }
                appliedFilters.update { null }
                sortType.update { SearchInput.RELEVANCE }
                searchResultState.update { PagingData.empty() }
                // Done after the update above, so in the history state the saved previous state is
                // always "HISTORY".
                defaultSearchState.update { "HISTORY" }
                pageNumber.update { 0 }
                setLoading(false)
                // Clearing the query leads back here through requestAutoSuggestions(""), but with
                // updateSuggestion false, so the calls do not loop.
                if (updateSuggestion) applySearch(searchText = "")
            }
            else -> {
                isSearchPending.update { true }
                isHistoryFlag.update { false }
            }
        }
    }

    /**
     * The flags are independent, so one call can update the query, run a search, fetch
     * aggregations and save a history entry.
     */
    fun applySearch(
        searchText: String,
        forSearch: Boolean = false,
        isSearchRequested: Boolean = false,
        isRecentSearch: Boolean = false,
        isFilterAction: Boolean = false,
    ) {
        // This must be set before searchQuery changes, because the debounced collector reads it.
        shouldSearch = forSearch || !isAutoSuggestEnabled
        // A StateFlow does not re-emit an equal value, so for unchanged text the suggestions are
        // requested directly.
        if (!shouldSearch && currentQuery == searchText) {
            requestAutoSuggestions(query = searchText)
        } else {
            searchQuery.value = searchText.trim()
        }
        // An empty query never submits. The channel refresh is sent from a coroutine because the
        // rendezvous send suspends and this function does not.
        if (isSearchRequested && currentQuery.isNotEmpty()) {
            setSearchState("SEARCH", false)
            submittedKeyword.update { currentQuery }
            searchTrigger.trigger()
            // The channel page searches the same keyword (the fragment passes it on)
            viewModelScope.launch { refreshChannel.send(true) }
        }
        // Only fetches aggregations. The filters are rebuilt when the aggregations collector sees
        // the new value.
        if (isFilterAction && currentQuery.isNotEmpty()) filterTrigger.trigger()
        // Saved as a "keyword" entry with no entity id.
        if (isRecentSearch && currentQuery.isNotBlank()) {
            viewModelScope.launch(Dispatchers.IO) {
                saveSearchHistory(false, "keyword", null)
            }
        }
    }

    /**
     * Queries of two or more characters switch to suggestions and run the loader. A single
     * character does nothing. An empty query returns to the saved state unless results are shown.
     */
    fun requestAutoSuggestions(query: String) {
        if (!isAutoSuggestEnabled) return
        if (query.length > 1) {
            setSearchState("AUTO_SUGGESTION", false)
            viewModelScope.launch(Dispatchers.IO) {
                // The loader runs in this coroutine's scope, so its work is tied to this launch.
                SearchSuggestionsLoader(this@SearchViewModel, query).load(this)
            }
        } else if (query.isEmpty() && searchState.value != "SEARCH") {
            setSearchState(defaultSearchState.value, false)
        }
    }

    /**
     * Builds appliedFilters before calling applySearch, because the search model that the trigger
     * builds reads them. A new search is requested only in the "SEARCH" state.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            val filterListRaw = filterList.value
            // Filters whose selection is null or empty are left out.
            val preAppliedFilters = filterListRaw?.filter { !it.selectedOption.value.isNullOrEmpty() }
            val filterData = preAppliedFilters?.mapNotNull { filter ->
                filter.selectedOption.value?.let { filterValue ->
                    AppliedFilterData.FilterData(
                        filterKey = filter.filterKey,
                        isApplied = true,
                        selectedFilter = filterValue
                    )
                }
            }
            val appliedFilterData = AppliedFilterData(appliedFilterList = filterData ?: emptyList())
            appliedFilters.update { appliedFilterData }
            // Shows loading only when at least one filter is applied.
            setLoading(appliedFilterData.appliedFilterList.isNotEmpty())
            applySearch(
                searchText = submittedKeyword.value,
                forSearch = true,
                isSearchRequested = searchState.value == "SEARCH"
            )
        }
    }

    //Filter
    override fun applyFilter(clickFilter: FilterBean) {
        // At most one filter stays selected: any selected filter is cleared, and the clicked one
        // is selected only if it was not already. For example, with A selected, clicking C selects
        // C and clears A, and clicking A again leaves none selected.
        filterList.update { currentFilters ->
            currentFilters?.map {
                if (it.isSelected) {
                    it.copy(isSelected = false)
                } else if (it.filterKey == clickFilter.filterKey) {
                    it.copy(isSelected = true)
                } else it
            }
        }
    }

    private fun findFilter(filterKey: String): FilterBean? {
        return filterList.value?.find { it.filterKey == filterKey }
    }

    /**
     * Clearing each selection changes selectedOption, which makes the init collector send a
     * refresh signal.
     */
    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val filters = filterList.value ?: return@launch
            filters.forEach { filter ->
                filter.selectedOption.update { null }
                filter.optionsConfigBean.searchText.update { "" }
            }
            // Selects the first visible filter, which applyFilter makes the only selected one.
            val defaultFilter = filters.find { it.isVisible }
            if (defaultFilter != null && !defaultFilter.isSelected) {
                applyFilter(defaultFilter)
            }
        }
    }

    /**
     * With forSearch false, the model carries no filters, sort or type, and falls back to default
     * languages. With forSearch true, it takes every applied filter, keyed by filterKey.
     */
    fun buildSearchModel(forSearch: Boolean): InternalContentSearchModel {
        val sort = sortType.value
        val (sortBy, sortOrder) = Pair(sort.sortBy, sort.sortOrder)
        var filterTypeOpt: List<String>? = null
        var filterTypeStandardizeOpt: List<String>? = null
        var filterLanguageOpt: List<String>? = null
        var filterContentSourceOpt: List<String>? = null
        var filterDurationOpt: List<String>? = null
        var filterProvidersOpt: List<String>? = null
        var filterAuthorsOpt: List<String>? = null
        var filterSkillsOpt: List<String>? = null
        var filterLevelsOpt: List<String>? = null
        var filterRatingsOpt: List<String>? = null
        var filterFromDateOpt: String? = null
        var filterToDateOpt: String? = null

        if (forSearch) appliedFilters.value?.appliedFilterList?.forEach { filter ->
            when (filter.filterKey) {
                // Selected type keys go to standardType when standardization is on, and to
                // contentType when it is off.
                FILTER_TYPE -> if (galaxyConfiguration?.isContentTypeStandardizationEnable == true) filterTypeStandardizeOpt =
                    filter.selectedFilter.map { it.key }
                else filterTypeOpt = filter.selectedFilter.map { it.key }

                FILTER_LANGUAGE -> filterLanguageOpt = filter.selectedFilter.map { it.key }
                FILTER_CONTENT_SOURCE -> filterContentSourceOpt =
                    filter.selectedFilter.map { it.key }

                FILTER_DURATION -> filterDurationOpt = filter.selectedFilter.map { it.key }
                FILTER_PROVIDERS -> filterProvidersOpt = filter.selectedFilter.map { it.key }
                FILTER_SKILLS -> filterSkillsOpt = filter.selectedFilter.map { it.key }
                FILTER_AUTHORS -> filterAuthorsOpt = filter.selectedFilter.map { it.key }
                FILTER_LEVELS -> filterLevelsOpt = filter.selectedFilter.map { it.key }
                FILTER_RATINGS -> filterRatingsOpt = filter.selectedFilter.map { it.key }
                // The date range comes from the selected entries keyed "startDate" and "endDate".
                // Their values are formatted with the user's date format below.
                FILTER_CREATED_ON -> {
                    filterFromDateOpt = filter.selectedFilter.find { it.key == "startDate" }?.value
                    filterToDateOpt = filter.selectedFilter.find { it.key == "endDate" }?.value
                }
            }
        }

        // The profile language, or "en" when none is set, followed by Un.
        val defaultLanguageCode = arrayListOf<String>().apply {
            add(galaxyConfiguration?.profile?.language ?: "en")
            add(Un)
        }

        // The request body has no session id field; sessionId is not sent.
        return InternalContentSearchModel(
            candidates = GalaxyConfigHelper.getCandidatesKey(),
            globalSearchRequest = forSearch,
            limit = 10,
            searchTerm = if (searchState.value == "SEARCH") submittedKeyword.value else currentQuery,
            contentType = filterTypeOpt,
            standardType = filterTypeStandardizeOpt,
            // Without a language filter the profile language is used, except for a search
            languages = filterLanguageOpt ?: if (forSearch) null else defaultLanguageCode,
            sourceId = filterContentSourceOpt,
            providerName = filterProvidersOpt,
            type = forSearch.takeIf { it }?.let { "search" },
            aggsEnabled = true,
            sortBy = forSearch.takeIf { it }?.let { sortBy },
            sortOrder = forSearch.takeIf { it }?.let { sortOrder },
            duration = filterDurationOpt,
            skillIds = filterSkillsOpt,
            userIds = filterAuthorsOpt,
            proficiencyLevels = filterLevelsOpt,
            rating = filterRatingsOpt,
            fromDate = filterFromDateOpt?.let { DateUtils.formatSearchFromDate(it, user.dateFormat) },
            tillDate = filterToDateOpt?.let { DateUtils.formatSearchToDate(it, user.dateFormat) },
        )
    }

    /**
     * Each configured level becomes an option keyed "from-to". For example, range 1 to 3 named
     * "Beginner" gives FilterOption("1-3", "Beginner"). Levels without a range are skipped, and a
     * null list hides the filter.
     */
    suspend fun loadLevelFilter() {
        val levelFilter = findFilter(FILTER_LEVELS)
        val levels = galaxyConfiguration?.proficiencyLevels
        if (levels != null) {
            val optionsList = ArrayList<FilterOption>()
            levels.forEach {
                it.range?.let { range ->
                    optionsList.add(FilterOption("${range.from}-${range.to}", it.name ?: ""))
                }
            }
            levelFilter?.isVisible = true
            updateFilterOptions(FILTER_LEVELS, optionsList)
        } else levelFilter?.isVisible = false
    }

    /**
     * A tapped result: saved to the history as opened (then the fragment opens it), a channel as
     * "channel", a card as "Card".
     */
    fun sendSearchFoundEvent(isBrowsing: Boolean, entityClass: String, entityId: String?) {
        // Runs on the IO dispatcher so callers need not suspend.
        viewModelScope.launch(Dispatchers.IO) { saveSearchHistory(isBrowsing, entityClass, entityId) }
    }

    // Clears the whole history on the server and shows the history as it is then
    fun clearHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearHistory().collect { result ->
                if (result.status != ResultStatus.LOADING) {
                    repository.getSearchHistory().collect { historyState.value = it }
                }
            }
        }
    }

    // A sort picked in the sort sheet runs the submitted search again with it
    fun applySort(item: SingleSelectionBottomSheetComposeList) {
        // An actionId that matches no SearchInput falls back to relevance. forSearch true also
        // keeps the query collector from requesting suggestions.
        sortType.value = SearchInput.entries.firstOrNull { it.filterId == item.actionId } ?: SearchInput.RELEVANCE
        applySearch(submittedKeyword.value, forSearch = true, isSearchRequested = true)
    }

    // A new value makes the trigger's collector start a new request
    private fun MutableStateFlow<Int>.trigger() = update { it + 1 }

    companion object {
        /**
         * Added after the profile language to the default language list in buildSearchModel.
         */
        private const val Un = "un"
        /**
         * Each key's value equals its name. The keys link FilterBean.filterKey, AppliedFilterData
         * entries and the cases in buildSearchModel.
         */
        private const val FILTER_TYPE = "FILTER_TYPE"
        private const val FILTER_LANGUAGE = "FILTER_LANGUAGE"
        private const val FILTER_CONTENT_SOURCE = "FILTER_CONTENT_SOURCE"
        private const val FILTER_DURATION = "FILTER_DURATION"
        private const val FILTER_PROVIDERS = "FILTER_PROVIDERS"
        private const val FILTER_SKILLS = "FILTER_SKILLS"
        private const val FILTER_AUTHORS = "FILTER_AUTHORS"
        private const val FILTER_LEVELS = "FILTER_LEVELS"
        private const val FILTER_RATINGS = "FILTER_RATINGS"
        private const val FILTER_CREATED_ON = "FILTER_CREATED_ON"
    }
}
