/*
 * Models the upcoming-meetings screen as loading, error, or success carrying a mutable list of
 * conversations that starts empty by default.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel

sealed interface UpcomingMeetingsState {
    data object Loading : UpcomingMeetingsState
    data object Error : UpcomingMeetingsState
    data class Success(
        val upcomingMeetings: MutableList<ConversationModel> = mutableListOf()
    ) :
        UpcomingMeetingsState
}
