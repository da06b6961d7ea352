/*
 * Launches in viewModelScope the removal of one user from the current conversation's shared
 * check-ins, keeping the loading and error flags in shareActionsState.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun CheckInsSearchViewModel.clearSharedUser(userId: String) {
    viewModelScope.launch {
        shareActionsState.update { it.copy(isLoading = true) }
        try {
            // With no conversation or no id, nothing is deleted, but loading still ends normally.
            conversation.value?.id?.let {
                repository.deleteSharedCheckInsUser(conversationId = it, userId = userId)
            }
            shareActionsState.update { it.copy(isLoading = false) }
        } catch (e: Exception) {
            shareActionsState.update { CheckInsSearchViewModel.ShareCheckInActionsUiState(isLoading = false, isError = true) }
        }
    }
}
