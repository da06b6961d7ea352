package unnamed

import kotlinx.coroutines.flow.collectLatest

/**
 * Loads a conversation from the repository and keeps the view model updated with its latest value.
 */
class ConversationLoader(
    private val viewModel: CheckInDetailViewModel,
    private val conversationId: String
) {

    suspend fun load() {
        // Every emitted conversation is passed on, including null. The updater skips null values.
        viewModel.repository.getConversation(conversationId).collectLatest { conversation ->
            ConversationUpdater(viewModel).update(conversation)
        }
    }
}
