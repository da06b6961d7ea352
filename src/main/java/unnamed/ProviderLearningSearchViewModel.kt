package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.lxp.ChannelDetailSearchRepository
import com.zalnovik.learning.repositories.lxp.IGalaxyConfigurationsRepository
import com.zalnovik.learning.repositories.lxp.ILXPGlobalSearchRepository

import javax.inject.Inject

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

import timber.log.Timber
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel.Carousel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Drives provider learning search: every change to the search state feeds a paging flow, and the
 * latest result is exposed as smartCardsFlow. The filter holder receives this as its searchable.
 */
class ProviderLearningSearchViewModel @Inject constructor(
    private val user: User,
    val channelDetailSearchRepository: ChannelDetailSearchRepository,
    private val galaxyConfigurationsRepository: IGalaxyConfigurationsRepository,
    private val lxpGlobalSearchRepository: ILXPGlobalSearchRepository,
    val networkUtil: NetworkUtilWrapper,
    val networkConnectivityLiveData: NetworkConnectivityLiveData,
) : ViewModel(), SearchRefreshable {

    /** The channel searched in (ChannelDetailSearchFragment sets it from the channel detail). */
    var channelId = 0


    private val _searchState = MutableStateFlow(SearchFilterState())
    val searchStateFlow: StateFlow<SearchFilterState> = _searchState.asStateFlow()
    val searchState: MutableStateFlow<SearchFilterState> get() = _searchState

    private val _pageIndex = MutableStateFlow(0)
    val pageIndexFlow: StateFlow<Int> = _pageIndex.asStateFlow()

    private val _smartCardsState = MutableStateFlow(PagingData.empty<SmartCardModel>())
    val smartCardsFlow: StateFlow<PagingData<SmartCardModel>> = _smartCardsState.asStateFlow()
    internal val smartCardsState: MutableStateFlow<PagingData<SmartCardModel>>
        get() = _smartCardsState

    /** The total of the last search (the search's first page reports it). */
    val paginationState = MutableStateFlow(0)
    val resultCount: StateFlow<Int> = paginationState

    private val filterStateHolder = SearchFilterViewModel(
        user = user,
        channelRepository = channelDetailSearchRepository,
        globalSearchRepository = lxpGlobalSearchRepository,
        networkUtil = networkUtil,
        networkConnectivityLiveData = networkConnectivityLiveData,
        callback = this
    )
    val filterViewModel: SearchFilterViewModel get() = filterStateHolder
    val searchController: SearchFilterViewModel get() = filterStateHolder

    /** The filter sheet closes (FilterBar's dismiss). */
    fun hideFilter() = filterStateHolder.setFiltersLoading(false)

    /** FilterBar's reset: every selection cleared, the search runs unfiltered. */
    fun clearFilters() {
        filterStateHolder.applySelectionState(null)
        filterStateHolder.refresh()
        hideFilter()
    }

    /** FilterBar's apply: the sheet's selections filter the search. */
    fun applyFilters() {
        filterStateHolder.refresh()
        hideFilter()
    }
    val connectivityChecker: NetworkUtilWrapper get() = networkUtil

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Update search state with the correct search type
            _searchState.update {
                // The initial model asks for 20 items per page and includes providers. It is not a
                // channel search and has no language set.
                val contentSearchModel = InternalContentSearchModel(
                    candidates = GalaxyConfigHelper.getCandidatesKey(),
                    aggsEnabled = true,
                    limit = 20,
                    0,
                    ""
                )
                it.copy(internalContentSearchModel = contentSearchModel)
            }

            // Update page config
            _searchState.update {
                // Kept at 20 to match the page size of the initial search model.
                it.copy(pageConfig = PageConfig(pageSize = 20))
            }

            // Start the search collection flow
            try {
                // transformLatest cancels the running search when a new state arrives, so only
                // results for the latest state reach smartCardsFlow. cachedIn then shares the
                // paging data within viewModelScope.
                NonBlankTextFlow(searchStateFlow).transformLatest {
                    SearchContentFlowCollector(this@ProviderLearningSearchViewModel).collect(this, it)
                }
                    .cachedIn(viewModelScope)
                    .onEach {
                        _smartCardsState.value = it
                    }
                    .launchIn(viewModelScope)
            } catch (e: Exception) {
                // Only failures while the chain is being built and launched land here. Errors
                // during collection surface in the coroutine that launchIn starts.
                Timber.d("getProviderLearningSearchListData", e.message.toString())
            }
        }
    }

    /**
     * Does nothing until init has set a search model. Writing the filtered model into the state
     * triggers a new search through the state flow.
     */
    override fun refreshSearch() {
        // Update the search model with filter state
        _searchState.value.internalContentSearchModel?.let { currentModel ->
            val updatedModel = filterStateHolder.applyFiltersToSearchModel(currentModel)
            _searchState.update { it.copy(internalContentSearchModel = updatedModel) }
        }
    }

    fun onSearchTextChanged(searchedText: String) {
        // Update the search text in state
        _searchState.update { it.copy(query = searchedText) }

        // An empty or one-character query returns to the initial screen and resets filters. Longer
        // queries only update the query text.
        if (searchedText.length < 2) {
            // Reset to initial state
            _searchState.update { it.copy(isInitialScreen = true) }
            filterStateHolder.load()
            filterStateHolder.initLanguageToDefault()
            filterStateHolder.refresh()

            // Clear filters for initial screen
            filterStateHolder.filterList.value = emptyList()
            filterStateHolder.aggregationsFlow.value = null
        }
    }

    fun onQueryChange(searchedText: String) = onSearchTextChanged(searchedText)

    /** The keyboard's search: the query as typed (typing already searches from two characters). */
    fun onSearch(searchedText: String) = onSearchTextChanged(searchedText)

    /** A tab of the channel's carousels: the tab's index goes into the state. */
    fun onCarouselSelected(carousel: Carousel) {
        _searchState.update { it.copy(tabIndex = carousel.index) }
    }

    /**
     * A card changed on a screen opened from the results: the listed card with its id is replaced
     * when its completion differs.
     */
    fun onSmartCardSelected(model: SmartCardModel) {
        viewModelScope.launch { SmartCardMatchLambda(this@ProviderLearningSearchViewModel, model).invoke() }
    }
}
