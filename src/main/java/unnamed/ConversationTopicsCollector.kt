/*
 * Copies every topic list that the repository emits for one conversation into the view model's
 * topics holder.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

class ConversationTopicsCollector(private val viewModel: MeetingEditViewModel, private val conversationId: String
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        viewModel.repository.observeTopicsForConversation(conversationId).collectLatest { topics ->
            viewModel.topics.value = topics
        }
    }
}
