package unnamed

import com.zalnovik.learning.models.checkIns.Meeting

/**
 * Offline and Success both carry meetings, while Error and Loading carry no data.
 */
sealed interface ConversationUiState {
    data class Offline(val meetings: List<Meeting>) : ConversationUiState

    data class Success(val meetings: List<Meeting>) : ConversationUiState
    data object Error : ConversationUiState
    data object Loading : ConversationUiState
}
