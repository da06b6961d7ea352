package unnamed

import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.observationNotes.utils.ObservationNoteAttachmentDownloadWorker
import kotlinx.coroutines.CompletableDeferred

/**
 * Reports the note attachment's download through the deferred as (succeeded, worker result), the saved file's path
 * under "PATH"; only the first completion counts.
 */
class DownloadCompletionCallback(
    private val deferred: CompletableDeferred<Pair<Boolean, Result>>,
    private val worker: ObservationNoteAttachmentDownloadWorker
) : (String?, Boolean) -> Unit {
    override fun invoke(path: String?, success: Boolean) {
        if (success) {
            deferred.complete(true to Result.success(workDataOf("PATH" to path)))
        } else {
            deferred.complete(false to worker.failureResult(worker.context.getString(R.string.could_not_download_file)))
        }
    }
}
