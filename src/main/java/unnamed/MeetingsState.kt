package unnamed

import com.zalnovik.learning.models.checkIns.Meeting

/**
 * The meetings of the check-in shown on its detail screen (CheckInDetailViewModel.itemsState):
 * loading, the stored list after a failed refresh, the list after a refresh, or none at all.
 */
sealed interface MeetingsState {
    data object Loading : MeetingsState

    data class Loaded(val meetings: List<Meeting>) : MeetingsState

    data class Refreshed(val meetings: List<Meeting>) : MeetingsState

    data object Error : MeetingsState
}
