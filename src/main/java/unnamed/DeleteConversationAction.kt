/*
 * Shows the check-in detail screen as loading a delete, then deletes the conversation in the view
 * model's scope. A null conversationId does nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeleteConversationAction(
    private val fragment: CheckInDetailFragment,
    private val conversationId: String?
) : Function0<Unit> {
    override fun invoke() {
        conversationId?.let { conversationId ->
            with(fragment.viewModel){
                // The loading state is set before the coroutine launches, so the UI reflects the
                // delete while deleteConversation runs.
                loadingState.update {
                    CheckInDetailUiState(
                        isLoading=true,
                        false,
                        data = ItemAction.DELETE
                    )
                }
                viewModelScope.launch {
                    deleteConversation(conversationId)
                }
            }
        }
    }
}
