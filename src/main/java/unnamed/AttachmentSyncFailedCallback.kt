package unnamed

import androidx.work.WorkInfo

/**
 * The states of a retried note whose attachment failed to upload, or whose save failed (NoteSyncFailedCallback), in
 * ObservationNoteRetryLambda: a failed upload or save with its message goes to [showMessage]. Written from its caller.
 */
class AttachmentSyncFailedCallback(
    private val viewModel: ObservationNoteListViewModel,
    private val showMessage: ToastMessageObserver,
) : (WorkInfo.State, String) -> Unit {
    override fun invoke(state: WorkInfo.State, message: String) {
        if (state == WorkInfo.State.FAILED && message.isNotEmpty()) showMessage(message)
    }
}
