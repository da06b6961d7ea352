/*
 * UI state for upcoming meetings, empty by default.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel

data class UpcomingMeetingsUiState(
    val upcomingMeetings: List<ConversationModel> = ArrayList()
)
