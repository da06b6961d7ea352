/*
 * Backs the team observation checklist screen and logs a view event once on creation. It exposes
 * the repository's paged checklist and decides whether the first remote refresh is skipped. That
 * decision is written by a coroutine from the second init block, so reads made before it finishes
 * see LAUNCH_INITIAL_REFRESH.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import androidx.paging.RemoteMediator
import androidx.paging.cachedIn
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import unnamed.AmplitudeEventTracker

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class ObservationChecklistViewModel @Inject constructor(
    val themeSource: User,
    val observationChecklistRepository: IObservationChecklistRepository,
    appAnalytics: AppAnalytics,
) : ViewModel() {
    /**
     * This is mutable so the init coroutine can overwrite it after checking for pending offline
     * changes.
     */
    var initialRefreshState = RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH

    init {
        val params = AmplitudeEventTracker()
        params.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.CHECKLIST_TYPE, "Team")
        appAnalytics.logOnlineAmplitudeEvent(
            AppAnalytics.AmplitudeEventType.VIEW_OBSERVATION_CHECKLIST,
            params,
        )
    }

    /**
     * cachedIn keeps the loaded pages shared across collectors for the lifetime of the view model.
     */
    val checklistDataFlow = observationChecklistRepository.getObservationChecklistDataFlow()
        .cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            val hasObservationOfflineChanges = observationChecklistRepository.getObservationWithNoteOfflineChanges().isNotEmpty()
            val hasCompetencyOfflineChanges = observationChecklistRepository.getObservationWithCompetencyOfflineChanges().isNotEmpty()
            // Either kind of pending change skips the refresh. For example, one note change and
            // zero competency changes gives SKIP_INITIAL_REFRESH.
            initialRefreshState = if (!hasObservationOfflineChanges && !hasCompetencyOfflineChanges) {
                RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
            } else {
                RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH
            }
        }
    }

    /**
     * Emits true only when no offline changes remain and the refresh was skipped.
     * initialRefreshState is read again on every upstream emission.
     */
    val hasOfflineChangesFlow = observationChecklistRepository.observeIsAnyOfflineChangesPresentFlow().flatMapLatest { anyOfflineChangesPresent ->
        flow {
            emit(!anyOfflineChangesPresent && initialRefreshState == RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH)
        }
    }
}
