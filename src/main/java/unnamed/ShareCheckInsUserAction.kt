package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import kotlinx.coroutines.flow.update

/**
 * Shares the check-in [conversationId] with [users] (POST .../participants/view); the stored
 * check-in is updated by the repository, so the share screen's list shows them. The share state
 * leaves loading, or shows the error once, when the call fails.
 */
suspend fun ShareCheckInsUserAction(viewModel: CheckInsSearchViewModel, conversationId: String?, users: List<CheckInsUserModel>) {
    try {
        viewModel.repository.shareCheckInsUser(conversationId!!, users)
        viewModel.clearSearchResults()
        viewModel.shareActionsState.update { it.copy(isLoading = false) }
    } catch (e: Exception) {
        viewModel.shareActionsState.update { it.copy(isLoading = false, isError = true) }
    }
}
