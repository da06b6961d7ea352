package unnamed

import androidx.work.Data
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentDownloadWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class EnqueueAttachmentDownloadJob(
    val synchronizer: ObservationAttachmentSynchronizer,
    val attachment: ObservationAttachments,
    val workManager: WorkManagerInstance,
    val onEnqueued: EnqueueCallback
) : suspend (CoroutineScope) -> Unit {

    /**
     * The unique name joins the compound key and attachment id. KEEP leaves existing work of that
     * name in place instead of queueing a duplicate download.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val pair = "ATTACHMENT_OB_ID" to attachment.id
        val inputData = ComponentRegistrarAdapter.putPairData(pair, Data.Builder(), pair.first)
        val request = DiagnosticsWorkRequest.Builder(ObservationAttachmentDownloadWorker::class.java)
            .setInputData(inputData)
            .setBackoffCriteria(GrowthCurve.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .build()
        val workName = "${attachment.userIdObservationIdPortalCompoundKey}_${attachment.attachmentId}Download"
        val operation = workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, request)
        operation.enqueue()
        ObservationAttachmentSynchronizer.observeWorkContinuation(synchronizer, operation, onEnqueued)
    }
}
