package unnamed

import com.zalnovik.learning.models.RecentlyOpenedSearchLoItem
import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.TrainingSearchResult
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ILearningObjectRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingSearchRepository
import com.zalnovik.learning.repositories.RecentlyOpenedRepository
import com.zalnovik.learning.repositories.RecentlySearchedRepository
import javax.inject.Inject
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch

class SearchModernViewModel @Inject
constructor(
    private val trainingSearchRepository: ITrainingSearchRepository,
    learningObjectRepository: ILearningObjectRepository,
    trainingActionsRepository: ITrainingActionsRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    private val recentlySearchedRepository: RecentlySearchedRepository,
    private val recentlyOpenedRepository: RecentlyOpenedRepository,
    trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    appExecutors: AppExecutors,
    private val user: User,
    private val appAnalytics: AppAnalytics,
    urlUtils: UrlUtils,
    private val networkConnectivity: NetworkConnectivityLiveData
) : BaseTrainingViewModel(
        learningObjectRepository,
        trainingActionsRepository,
        trainingMetaRepository,
        trainingOfflineInformationRepository,
        appExecutors,
        user
    ) {

    var hasSearched = false
    private val clearSearchEvent = e42<Boolean>()
    private val loadingState = e42(false)
    private val emptyState = e42(false)

    private var searchResultsViewedTracked: Boolean = false

    private var isSearchReset: Boolean = false
    private val resetFilterEvent = e42(false)

    // Recomputed from both loadingState and emptyState whenever either one emits.
    private val combinedState =
        ActiveAwareLiveData<Boolean>().apply {
            val block = BooleanAndFunction()
            addSource(loadingState, Lambda14(FirstSourceUpdater(this, block, loadingState, emptyState)))
            addSource(emptyState, Lambda14(SecondSourceUpdater(this, block, loadingState, emptyState)))
        }
    private val suggestionQuery: e42<String> = e42()
    private var amplitudeEvents: AmplitudeEventTracker = AmplitudeEventTracker()
    val filterItems: e42<List<ChannelUtils>> =
        e42()
    private val searchCriteriaEvent = e42<TrainingSearchCriteria>()

    private val searchResultsState = e42<TrainingSearchResult>()

    val pagination = ActiveAwareLiveData<Resource<TrainingSearchResult>>()

    var searchCriteria: TrainingSearchCriteria? = null
    var currentCriteria: Pair<Int, Int> = Pair(0, 0)
    val suggestions =
        LiveDataTransforms.switchMap(suggestionQuery, SuggestionsMapper(this))

    init {
        // Created and not kept.
        e42<Any?>()
        // Two sources feed pagination: results posted directly, and results from each new criteria
        // event, which switches away from the previous criteria's source.
        pagination.addSource(searchResultsState, FunctionObserverAdapter(ResultCallback(this, 1)))
        pagination.addSource(
            LiveDataTransforms.switchMap(searchCriteriaEvent, SearchCriteriaMapper(this, 2)),
            FunctionObserverAdapter(ResultStateObserver(this))
        )
    }

    /**
     * Records the applied filters and tracks the search results viewed event.
     */
    fun onFiltersApplied() {
        // A null searchCriteria is recorded as the string "null".
        val str = searchCriteria.toString()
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

    fun saveRecentSuggestion(trainingAutoSuggestion: TrainingAutoSuggestion) {
        // The write runs in a coroutine, so it may still be pending when this returns.
        YA3.b(this).launch {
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
                AppAnalytics.AnalyticsEvent.VIEW_SEARCH_RESULTS,
                amplitudeEventTracker
            )
            searchResultsViewedTracked = true
        }
    }

    // Two adapters that wrap the same function are equal, so they count as the same observer. The
    // hash code follows the same rule.
    class FunctionObserverAdapter<T>(private val function: (T) -> Unit) : ChangeObserver<T>, FunctionAdapter {
        override fun equals(other: Any?): Boolean =
            if (other is ChangeObserver<*> && other is FunctionAdapter) {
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
