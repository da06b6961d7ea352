package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Confirm action of the remove-viewer dialog: closes the dialog and stops sharing the check-in
 * with [user] (DELETE .../participants/view/{userId}).
 */
class RemoveUserLambda(
    private val viewModel: CheckInsSearchViewModel,
    private val user: CheckInsUserModel,
    private val showRemove: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRemove.value = false
        val conversationId = viewModel.conversation.value?.id ?: return
        viewModel.shareActionsState.update { it.copy(isLoading = true) }
        viewModel.viewModelScope.launch {
            try {
                viewModel.repository.deleteSharedCheckInsUser(conversationId, user.id.toString())
                viewModel.shareActionsState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                viewModel.shareActionsState.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }
}
