package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.Meeting

/**
 * Offline carries meetings and Success the conversation model, while Error and Loading carry no
 * data. Loading lasts until a conversation model exists.
 */
sealed interface ConversationUiState {
    data class Offline(val meetings: List<Meeting>) : ConversationUiState

    data class Success(val conversationModel: ConversationModel) : ConversationUiState
    data object Error : ConversationUiState
    data object Loading : ConversationUiState
}
