/*
 * Turns a download's outcome into the worker's result. It completes the deferred the worker waits
 * on with true and a success whose output holds the path under "PATH", or with false and the
 * worker's failure result.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.observationNotes.utils.ObservationNoteAttachmentDownloadWorker
import kotlinx.coroutines.CompletableDeferred

class DownloadCompletionCallback(
    private val deferred: CompletableDeferred<Pair<Boolean, ListenableWorker.Result>>,
    private val worker: ObservationNoteAttachmentDownloadWorker
) : (String?, Boolean) -> Unit {

    override fun invoke(path: String?, downloaded: Boolean) {
        if (downloaded) {
            val workData = workDataOf(
                "PATH" to path
            )
            val successResult = ListenableWorker.Result.Success(workData)
            // A CompletableDeferred takes only its first value, so a second callback would be
            // ignored.
            deferred.complete(true to successResult)
        } else {
            val message = worker.applicationContext
                .getString(R.string.could_not_download_file)
            val failureWorkResult = worker.failureResult(message)

            deferred.complete(false to failureWorkResult)
        }
    }
}
