package unnamed

import com.zalnovik.learning.models.RecentlyOpenedSearchLoItem
import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.TrainingSearchResult
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingSearchRepository
import com.zalnovik.learning.repositories.RecentlyOpenedRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class TrainingSearchViewModel2 @Inject constructor(
    val trainingSearchRepository: ITrainingSearchRepository,
    val currentUser: User,
    private val recentlyOpenedRepository: RecentlyOpenedRepository,
    val appAnalytics: AppAnalytics
) : ViewModel() {

    var hasLoaded = false

    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val resultCount: MutableLiveData<Int> = MutableLiveData<Int>()

    val criteria: MutableLiveData<TrainingSearchCriteria> = MutableLiveData<TrainingSearchCriteria>()

    /**
     * Derived from criteria through TrainingSearchFunction, so each new criteria value drives the
     * results. A page past the first comes with the earlier pages' trainings before its own.
     */
    val searchResults = criteria.switchMap(TrainingSearchFunction(this)).map(::withEarlierPages)

    /** The found trainings' keys of the pages loaded so far, in the search's order. */
    private var foundIds: List<String> = emptyList()

    /** Whether the search finds more than the pages loaded hold. */
    private var morePages = false

    private fun withEarlierPages(resource: Resource<TrainingSearchResult>): Resource<TrainingSearchResult> {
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
        val current = criteria.value ?: return
        val loaded = searchResults.value ?: return
        if (loaded.status != ResultStatus.SUCCESS || loaded.data?.pageNumber != current.pageNumber || !morePages) return
        criteria.value = current.copy(pageNumber = current.pageNumber + 1)
    }

    /**
     * The found trainings, loaded; each result tab (SearchListFragment) shows its part of them.
     */
    val filterItems: MutableLiveData<List<TrainingDataHolder>> = MutableLiveData<List<TrainingDataHolder>>()

    /**
     * The found trainings' counts: (on the user's transcript, not on it).
     */
    var pagination: Pair<Int, Int> = Pair(0, 0)

    var isSearching = false

    var amplitudeEvents: AmplitudeEventTracker = AmplitudeEventTracker()

    private var searchResultsViewedTracked: Boolean = false

    /** The text typed so far, for the field's suggestions. */
    val suggestionQuery: MutableLiveData<String> = MutableLiveData<String>()

    /** The trainings suggested for [suggestionQuery]. */
    val suggestions = suggestionQuery.switchMap { trainingSearchRepository.suggestions(it) }

    /** A suggestion tapped (SuggestionClickListener): it goes into the recently opened as a found row does. */
    fun selectSuggestion(suggestion: TrainingAutoSuggestion) = saveRecentSuggestion(suggestion)

    fun saveRecentSuggestion(trainingAutoSuggestion: TrainingAutoSuggestion) {
        // The write runs in a coroutine, so it may still be pending when this returns.
        viewModelScope.launch {
            recentlyOpenedRepository.put(
                RecentlyOpenedSearchLoItem(name = trainingAutoSuggestion)
            )
        }
    }

    /**
     * The trainings opened from the search, the last opened first.
     */
    fun recentlyOpened(): List<RecentlyOpenedSearchLoItem> = recentlyOpenedRepository.recentlyOpened()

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
}
