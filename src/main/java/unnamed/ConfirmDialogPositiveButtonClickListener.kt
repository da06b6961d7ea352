package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The archive dialog's confirm on a participant's active check-in row: archives the check-in. */
class ConfirmDialogPositiveButtonClickListener(
    private val fragment: ParticipantCheckInsFragment,
    private val conversationId: String?
) : () -> Unit {
    override fun invoke() {
        val id = conversationId ?: return
        fragment.viewModel.viewModelScope.launch { fragment.viewModel.archiveAllCheckIns(id) }
    }
}
