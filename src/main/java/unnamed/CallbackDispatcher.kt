/*
 * Runs one of three callbacks chosen by kind, casting target to the type that branch needs, so a
 * mismatched pair throws ClassCastException. Kind 0 forwards to AbstractCollection.c, kind 1 shows
 * a dialog for a tapped ObservationNote in its list fragment, and any other kind completes a
 * deferred with a RepositoryResult through TrainingDetailRepository.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.repositories.TrainingDetailRepository
import kotlinx.coroutines.CompletableDeferred
import kotlin.collections.AbstractCollection

class CallbackDispatcher(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (kind) {
        0 -> AbstractCollection.c(target as AbstractCollection<*>, item)
        1 -> with(target as ObservationNoteListFragment) {
            val selectedNote = item as ObservationNote
            // Online, the confirmation's retry and cancel actions both capture selectedNote;
            // offline, only an OK message is shown and the note is left untouched.
            if (networkUtilWrapper.isNetworkAvailable()) {
                // Ask whether to retry the upload
                viewModel.dialogs.showConfirmation(
                    requireContext(),
                    R.string.retry_upload,
                    R.string.alert_message_file_not_available,
                    R.string.retry,
                    R.string.cancel,
                    { retryNoteUpload(selectedNote) },
                    { cancelNoteUpload(selectedNote) },
                    true
                )
            } else {
                // Show network issue
                viewModel.dialogs.showProgress(
                    requireContext(),
                    R.string.alert_network_unavailable,
                    R.string.no_internet_upload_error_note,
                    R.string.alert_ok,
                    true
                )
            }
            Unit
        }
        else -> TrainingDetailRepository.completeDeferred(target as CompletableDeferred<*>, item as RepositoryResult)
    }
}
