package unnamed

import com.zalnovik.learning.models.RecentlyOpenedSearchLoItem
import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.TrainingSearchResult
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingSearchRepository
import com.zalnovik.learning.repositories.RecentlyOpenedRepository
import com.zalnovik.learning.repositories.RecentlySearchedRepository
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch

class SearchModernViewModel @Inject
constructor(
    val trainingSearchRepository: ITrainingSearchRepository,
    learningObjectRepository: ITrainingRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    val recentlySearchedRepository: RecentlySearchedRepository,
    val recentlyOpenedRepository: RecentlyOpenedRepository,
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    appExecutors: AppExecutors,
    val user: User,
    val appAnalytics: AppAnalytics,
    urlUtils: UrlUtils,
    val networkConnectivity: NetworkConnectivityLiveData
) : BaseTrainingViewModel(
        learningObjectRepository,
        trainingActionsRepository,
        trainingMetaRepository,
        trainingOfflineInformationRepository,
        appExecutors,
        user
    ) {

    var hasSearched = false

    /** Whether the search found trainings (its filters' control enabled; SearchModernTrainingListObserver). */
    var isSearching = false
    private val clearSearchEvent = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData(false)
    private val emptyState = MutableLiveData(false)

    private var searchResultsViewedTracked: Boolean = false

    private var isSearchReset: Boolean = false
    private val resetFilterEvent = MutableLiveData(false)

    // Recomputed from both loadingState and emptyState whenever either one emits.
    private val combinedState =
        MediatorLiveData<Boolean>().apply {
            val block = BooleanAndFunction()
            addSource(loadingState) { value = block.invoke(loadingState.value, emptyState.value) as Boolean }
            addSource(emptyState) { value = block.invoke(loadingState.value, emptyState.value) as Boolean }
        }
    val suggestionQuery: MutableLiveData<String> = MutableLiveData()
    var amplitudeEvents: AmplitudeEventTracker = AmplitudeEventTracker()
    val filterItems: MutableLiveData<List<TrainingDataHolder>> =
        MutableLiveData()

    /** The criteria searched (SearchEditorActionListener, the filters): each one runs the search. */
    val searchCriteria = MutableLiveData<TrainingSearchCriteria>()

    private val searchResults = MutableLiveData<TrainingSearchResult>()

    /** The search's results as they come in (ResultCallback, ResultStateObserver). */
    @JvmField
    val searchResultsState = MediatorLiveData<Resource<TrainingSearchResult>>()

    var currentCriteria: TrainingSearchCriteria? = null

    /** The found trainings' counts: (on the user's transcript, not on it); SearchModernTrainingListObserver. */
    var pagination: Pair<Int, Int> = Pair(0, 0)
    val suggestions =
        suggestionQuery.switchMap(SuggestionsMapper(this))

    /** The found trainings' keys of the pages loaded so far, in the search's order. */
    private var foundIds: List<String> = emptyList()

    /** Whether the search finds more than the pages loaded hold. */
    private var morePages = false

    init {
        // Two sources feed searchResultsState: results posted directly, and results from each new criteria
        // event, which switches away from the previous criteria's source.
        searchResultsState.addSource(searchResults, FunctionObserverAdapter(ResultCallback(this, 1)))
        searchResultsState.addSource(
            searchCriteria.switchMap(SearchCriteriaMapper(this, 2)),
            FunctionObserverAdapter(ResultStateObserver(this))
        )
    }

    /**
     * A page of the search as it comes: a page past the first comes with the earlier pages' trainings before its own
     * (SearchCriteriaMapper).
     */
    fun withEarlierPages(resource: Resource<TrainingSearchResult>): Resource<TrainingSearchResult> {
        val page = resource.data
        if (resource.status != ResultStatus.SUCCESS || page == null) return resource
        foundIds = if (page.pageNumber > 1) foundIds + page.trainingIds else page.trainingIds
        morePages = page.trainingIds.isNotEmpty() && foundIds.size < page.totalCount
        return Resource.success(page.copy(trainingIds = foundIds))
    }

    /**
     * The search's next page (BasicPagingListener: the list's end is in sight), once the current page is in and
     * the search finds more.
     */
    fun loadNextPage() {
        val current = searchCriteria.value ?: return
        val loaded = searchResultsState.value ?: return
        if (loaded.status != ResultStatus.SUCCESS || loaded.data?.pageNumber != current.pageNumber || !morePages) return
        currentCriteria = current.copy(pageNumber = current.pageNumber + 1)
        searchCriteria.value = currentCriteria
    }

    /**
     * Records the applied filters and tracks the search results viewed event.
     */
    fun onFiltersApplied() {
        // A null currentCriteria is recorded as the string "null".
        val str = currentCriteria.toString()
        amplitudeEvents.putStringProperty(
            amplitudeEventProperty = AmplitudeEventTracker.AmplitudeProperty.NAME_OF_FILTERS_APPLIED,
            value = str
        )
        trackSearchResultsViewed()
    }

    /**
     * Reset the Search Query.
     */
    fun resetSearch() {
        // A new tracker drops the collected properties, and clearing the flag lets the next search
        // log its event again.
        resetFilterEvent.value = true
        isSearchReset = true
        clearSearchEvent.value = true
        amplitudeEvents = AmplitudeEventTracker()
        searchResultsViewedTracked = false
    }

    /** Removes the recent searches (DashboardClickListener's search branch). */
    fun clearCache() = recentlySearchedRepository.clearAll()

    fun saveRecentSuggestion(trainingAutoSuggestion: TrainingAutoSuggestion) {
        // The write runs in a coroutine, so it may still be pending when this returns.
        viewModelScope.launch {
            recentlyOpenedRepository.put(
                RecentlyOpenedSearchLoItem(name = trainingAutoSuggestion)
            )
        }
    }

    fun trackSearchResultsViewed() {
        val amplitudeEventTracker: AmplitudeEventTracker = amplitudeEvents
        // Logged only once exactly 4 properties are collected, and at most once until resetSearch.
        if (amplitudeEventTracker.properties.size == 4 &&
            !searchResultsViewedTracked
        ) {
            appAnalytics.logAmplitudeEventWithProperties(
                AppAnalytics.AmplitudeEventType.VIEW_SEARCH_RESULTS,
                amplitudeEventTracker
            )
            searchResultsViewedTracked = true
        }
    }

    // Two adapters that wrap the same function are equal, so they count as the same observer. The
    // hash code follows the same rule.
    class FunctionObserverAdapter<T>(private val function: (T) -> Any?) : Observer<T>, FunctionAdapter {
        override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }
}
