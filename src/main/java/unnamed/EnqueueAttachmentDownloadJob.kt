/*
 * Schedules a one-time download of an observation attachment. It builds a request for
 * ObservationAttachmentDownloadWorker carrying the attachment id, enqueues it as named unique
 * work, then passes the continuation and onEnqueued to the synchronizer's observeWorkContinuation.
 */
package unnamed

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentDownloadWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class EnqueueAttachmentDownloadJob(
    val synchronizer: ObservationAttachmentSynchronizer,
    val attachment: ObservationAttachments,
    val workManager: WorkManager,
    val onEnqueued: (WorkInfo.State, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val inputData = workDataOf("ATTACHMENT_OB_ID" to attachment.id)
        // With linear backoff, each retry waits 10000 ms times the attempt count, so the third
        // attempt waits about 30 seconds.
        val request = OneTimeWorkRequest.Builder(ObservationAttachmentDownloadWorker::class.java)
            .setInputData(inputData)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .build()
        // The name joins the compound key and attachmentId. With KEEP, calling again while work of
        // this name is pending or running keeps that work and drops the new request.
        val workName = "${attachment.userIdObservationIdPortalCompoundKey}_${attachment.attachmentId}Download"
        val operation = workManager.beginUniqueWork(workName, ExistingWorkPolicy.KEEP, request)
        operation.enqueue()
        synchronizer.observeWorkContinuation(operation, onEnqueued)
    }
}
