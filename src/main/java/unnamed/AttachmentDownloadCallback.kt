/*
 * Turns a download's outcome into a work result and completes the deferred with it, paired with
 * the success flag, so a suspended caller can resume.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentDownloadWorker
import kotlinx.coroutines.CompletableDeferred

class AttachmentDownloadCallback constructor(
    private val deferred: CompletableDeferred<Pair<Boolean, ListenableWorker.Result>>,
    private val worker: ObservationAttachmentDownloadWorker
) : (String?, Boolean) -> Unit {
    override fun invoke(path: String?, success: Boolean) {
        val deferred = deferred
        if (success) {
            // The path may be null and is still put into the output data under "PATH". Only the
            // first completion sets the deferred's value, and later invocations change nothing.
            deferred.complete(
                true to
                        ListenableWorker.Result.success(workDataOf("PATH" to path))
            )
        } else {
            deferred.complete(
                false to
                        worker.failureResult(worker.context.getString(R.string.could_not_download_file))
            )
        }
    }
}
