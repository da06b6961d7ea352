/*
 * Runs a send for a conversation search screen: when enabled, it marks sharing as loading and
 * starts sharing the view model's current search results to the current conversation, then calls
 * onComplete.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationSendAction(private val shouldSend: Boolean,
                             private val viewModel: CheckInsSearchViewModel,
                             private val onComplete: () -> Unit) : () -> Unit
{
    override fun invoke()
    {
        // When shouldSend is false nothing happens at all, and onComplete is not called either.
        if (!shouldSend)
            return

        val selectionToSend = viewModel.searchResults.value
        val conversation = viewModel.conversation.value
        // With no current conversation the id is null and is passed on as null.
        val id = conversation?.id
        if (selectionToSend.isNotEmpty())
        {
            // Mark the share state as loading
            viewModel.shareActionsState.update { it.copy(isLoading = true) }
            viewModel.viewModelScope.launch {
                ShareCheckInsUserAction(viewModel, id, selectionToSend)
            }
        }

        // This runs right after the launch, so completion does not wait for the share, and it also
        // runs when there were no results to send.
        onComplete()
    }
}
