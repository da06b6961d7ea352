/*
 * Sets the selected state to loading, then collects the repository's flow for one conversation id,
 * passing each emission to ConversationListCollector.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class ConversationObserver(
    val viewModel: CheckInsViewModel,
    val conversationId: Long,
) {
    suspend operator fun invoke() {
        viewModel.selectedState.update { CheckInsUiState.LoadingState }
        val conversationFlow = viewModel.repository.observeUserConversation(conversationId)
        // collectLatest cancels an unfinished collector call when a newer emission arrives.
        conversationFlow.collectLatest(ConversationListCollector(viewModel = viewModel))
    }
}
