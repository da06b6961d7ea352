/*
 * Publishes a non-null conversation by storing it and switching screen state to Success; null
 * leaves both unchanged.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import kotlinx.coroutines.flow.update

class ConversationUpdater(private val viewModel: CheckInDetailViewModel) {

    fun update(conversation: ConversationModel?) {
        if (conversation != null) {
            viewModel.conversation.update { conversation }
            viewModel.screenState.update { ConversationUiState.Success(conversation) }
        }
    }
}
