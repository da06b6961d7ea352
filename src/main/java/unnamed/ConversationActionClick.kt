package unnamed

import androidx.compose.runtime.MutableState

/**
 * The share screen's button: opens the add-viewer sheet for the check-in; offline it shows the
 * offline message instead.
 */
class ConversationActionClick(
    private val viewModel: CheckInsSearchViewModel,
    private val navigation: NavigateBackAction,
    private val showError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val conversationId = viewModel.conversation.value?.id ?: return
        if (viewModel.networkMonitor.isOnline()) {
            navigation.navController.navigate(ActionShareCheckInFragmentToAddUserFragment(conversationId))
        } else {
            showError.value = true
        }
    }
}
