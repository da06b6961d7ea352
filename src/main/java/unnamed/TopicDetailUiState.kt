/*
 * Immutable state for a topic detail screen: three optional notes, a conversation and status
 * flags. It starts in loading, not shared, with no error and no message.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.ConversationModel

data class TopicDetailUiState(
    val collaborativeNote: CheckInNotes? = null,
    val myCommentNote: CheckInNotes? = null,
    val otherPersonComment: CheckInNotes? = null,
    val isLoading: Boolean = true,
    val userMessage: Int? = null,
    val conversation: ConversationModel? = null,
    val isError: Boolean = false,
    val isShared: Boolean = false
)
