package unnamed

import com.zalnovik.learning.models.RecentlyOpenedSearchLoItem
import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingSearchRepository
import com.zalnovik.learning.repositories.RecentlyOpenedRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
     * results.
     */
    val searchResults = criteria.switchMap(TrainingSearchFunction(this))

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
