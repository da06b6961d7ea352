/*
 * Holds the state of a paged channel list and its filter panel in state flows, most of them
 * exposed read-only. The filter beans are built lazily on the first call to filterList(). The init
 * block then watches each bean's selected options and applied flag so the selection indicator
 * stays current. load() resets the beans and selects the first filter. refresh() packs the
 * non-empty selections into AppliedFilterData, toggles the refresh trigger and marks the list as
 * applying.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.filter.AppliedFilterData
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.repositories.lxp.IChannelListRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChannelListViewModel2 @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    networkConnectivityLiveData: NetworkConnectivityLiveData,
    currentUser: User,
    private val channelRepository: IChannelListRepository
) : FilterViewModel(currentUser, networkConnectivityLiveData) {

    private val pageConfigFlow = MutableStateFlow(PageConfig(20, 20))
    val pageConfigStream = pageConfigFlow.asStateFlow()

    private val pageIndexFlow = MutableStateFlow(0)
    val pageIndexStream = pageIndexFlow.asStateFlow()

    private val listStateFlow = MutableStateFlow(ChannelUiState())
    val listStateStream = listStateFlow.asStateFlow()

    private val loadingFlow = MutableStateFlow(false)
    val loadingStream = loadingFlow.asStateFlow()

    private val filterFactory = lazy {
        FilterFactory()
    }
    /**
     * Created on first access; refresh() toggles it each time it runs.
     */
    private val refreshTrigger = lazy {
        MutableStateFlow(false)
    }

    private val searchTextFlow = MutableStateFlow("")


    /**
     * Starts with a holder for an already loaded empty list, so collectors have a value before any
     * page arrives.
     */
    private val channelItemsFlow =
        MutableStateFlow<PagingHolder<ChannelItemUiModel>>(
            PagingHolder(
                flowOf(LoadResult.LoadedState(emptyList())),
                PagingHolder.emptyDataStatusReceiver,
                PagingHolder.emptyDataHintReceiver,
                CachedEventFactory
            )
        )
    val channelItemsStream = channelItemsFlow.asStateFlow()

    private val applyingFlow = MutableStateFlow(false)
    val applyingStream = applyingFlow.asStateFlow()

    private var pendingFilters = mutableListOf<FilterBean>()

    private val appliedFiltersFlow = MutableStateFlow<AppliedFilterData?>(null)

    /**
     * Built from FilterBeanProvider with this view model and operationFilterKeys on the first call
     * to filterList(), which the init block makes.
     */
    private val filterBeansFlow = lazy {
        MutableStateFlow<List<FilterBean>?>(
            FilterBeanProvider(
                this, operationFilterKeys
            ).filterBeans
        )
    }

    init {
        viewModelScope.launch {
            // Re-evaluate the selection state whenever a filter's options or applied flag change
            clearSelections(null)
            // collectLatest with coroutineScope cancels the watchers of the previous list each
            // time a new list is emitted. When applyFilter replaces the beans with copies, the
            // watchers restart on those copies.
            filterList().collectLatest { currentFilters -> coroutineScope {
                currentFilters?.forEach { currentFilter ->
                    launch {
                        currentFilter.selectedOption.collectLatest { options ->
                            updateHasSelectedOption()
                        }
                    }

                    launch {
                        currentFilter.isApplied.collectLatest { isApplied ->
                            updateHasSelectedOption()
                        }
                    }
                }
            } }
        }
    }

    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher and does nothing when no filter list has been built yet.
            val filters = filterList().value ?: return@launch
            filters.forEach { filterBean ->
                filterBean.selectedOption.update { null }
                filterBean.optionsConfigBean.searchText.update { "" }
            }
            // Selects the first filter only when it is not already selected; otherwise the list is
            // left untouched.
            filters.firstOrNull()?.takeIf {
                !it.isSelected
            }?.apply {
                applyFilter(this)
            }
        }
    }

    fun updateListState(
        isEmpty: Boolean = false,
        loading: Boolean,
        errorMessage: String? = null,
        endReached: Boolean = false,
        errorState: ErrorState? = null,
        applying: Boolean = false,
    ) {
        this.loadingFlow.value = loading
        // The copy arguments are positional. The first field is always reset to null, and loading
        // is written both here and to loadingFlow.
        this.listStateFlow.value = this.listStateFlow.value.copy(
            null,
            isEmpty,
            errorMessage,
            loading,
            endReached,
            errorState
        )
        // This only ever turns applying on, and only when the list is also empty; clearing it is
        // left to setApplying.
        if (applying && isEmpty) {
            setApplying(true)
        }
    }

    override fun filterList(): MutableStateFlow<List<FilterBean>?> {
        return filterBeansFlow.value
    }

    override fun applyFilter(clickFilter: FilterBean) {
        filterList().update {
            // Marks only the bean whose key matches as selected and all others as unselected, by
            // mapping them to copies.
            it?.map { filterBean ->
                if (filterBean.filterKey == clickFilter.filterKey) filterBean.copy(
                    isSelected = true,
                )
                else filterBean.copy(isSelected = false)
            }
        }
    }


    override fun refresh() {
        // For example, with two beans where only one has options [a], the result holds one
        // FilterData for that key together with its applied flag.
        val appliedFilterList = filterList().value?.mapNotNull {
            val filterBeanList = it.selectedOption.value
            if (!filterBeanList.isNullOrEmpty()){
                AppliedFilterData.FilterData(
                    it.filterKey, it.isApplied.value, filterBeanList
                )
            }else{
                null
            }
        }
        val appliedFilterData = AppliedFilterData(
            appliedFilterList.orEmpty()
        )
        appliedFiltersFlow.update {
            appliedFilterData
        }
        // hasAppliedFilter is true only when at least one bean had a non-empty selection.
        setHasAppliedFilter(!appliedFilterData.appliedFilterList.isNullOrEmpty())
        refreshTrigger.value.toggle()
        setApplying(true)
    }

    fun clearSelections(appliedFilters: AppliedFilterData?) {
        val filters = filterList().value
        filters?.firstOrNull()?.let {
            if (!it.isSelected) {
                applyFilter(it)
            }
        }
        // The mapped list is not kept; the loop is used only for its updates. A bean gets the
        // selection stored under its key, or null when there is no match or appliedFilters is
        // null.
        filters?.map { bean ->
            val selectedFilter = appliedFilters?.appliedFilterList?.firstOrNull {
                it.filterKey == bean.filterKey
            }?.selectedFilter
            bean.selectedOption.update { selectedFilter }
            bean.optionsConfigBean.searchText.update { "" }
        }
        updateHasSelectedOption()
    }

    fun setApplying(apply: Boolean) {
        applyingFlow.update { apply }
    }

    fun setSearchText(searchText: String) {
        // Compares the trimmed text, so "abc " after "abc" emits nothing.
        if (searchTextFlow.value != searchText.trim()) searchTextFlow.update { searchText.trim() }
    }

    fun loadFilterOptions() {
        filterList().value?.forEach { bean ->
            when (bean.filterKey) {
                // Only the collaborator and curator keys start a FilterOptionsSearch on the IO
                // dispatcher; other keys are skipped.
                FilterKeys.COLLABORATOR.value,
                FilterKeys.CURATOR.value -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        FilterOptionsSearch(this@ChannelListViewModel2, bean)
                    }
                }

            }
        }
    }

}
