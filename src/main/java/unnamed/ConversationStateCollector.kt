/*
 * Publishes each non-null conversation from the repository flow to owner.uiState as a Success
 * state; null emissions are skipped, leaving the current state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class ConversationStateCollector(
    private val owner: MeetingEditViewModel,
    private val conversationId: String
) {
    suspend fun collect() {
        val flow = owner.repository.getConversation(conversationId)
        flow.collectLatest { conv ->
            conv ?: let { return@collectLatest }
            owner.uiState.update { ConversationUiState.Success(conv) }
        }
    }
}
