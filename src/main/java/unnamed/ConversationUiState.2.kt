package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel

/**
 * Loading lasts until a conversation model exists; only Success carries one.
 */
sealed interface ConversationUiState{
    data class Success(val conversationModel: ConversationModel) : ConversationUiState
    data object Loading : ConversationUiState
}
