/*
 * Schedules a background upload of one observation attachment. It packs the attachment id, a
 * display name and the fetch-first flag into work input and requires a connected network. The
 * upload is enqueued as unique work followed by a second request from the synchronizer, and that
 * chain is handed on for observation with onComplete.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentUploadWorker
import java.util.concurrent.TimeUnit

class AttachmentUploadEnqueueLambda(
    private val repository: ObservationAttachmentSynchronizer,
    private val attachments: ObservationAttachments,
    private val attachmentPrefix: String,
    private val fetchFirst: Boolean,
    private val workManager: WorkManagerInstance,
    private val onComplete: (s: WorkState?, processName: String) -> Unit
) {
    fun run() {
        val id = attachments.id
        val fileName = attachments.fileName
        // Prefix and file name are joined by one space; for example, prefix "Photo" and file
        // "a.jpg" give "Photo a.jpg".
        val attachmentName = attachmentPrefix + " " + fileName
        val pairs = arrayOf(
            "ATTACHMENT_OB_ID" to id,
            "ATTACHMENT_NAME" to attachmentName,
            "SHOULD_FETCH_ATTACHMENTS_FIRST" to fetchFirst
        )
        val dataBuilder = androidx.work.b.a()
        for (pair in pairs) {
            dataBuilder.b(pair.second, pair.first)
        }
        val inputData = dataBuilder.a()
        val constraints = WorkConstraints(
            NetworkRequestHolder(null),
            NetworkRequirement.CONNECTED,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            LinkedHashSet<Any>().toSet()
        )
        val builder = OneTimeRequest.Builder(ObservationAttachmentUploadWorker::class.java)
        builder.workSpec.constraints = constraints
        // Retries back off linearly in steps of 10,000 ms (10 s).
        val request = (builder.setExpedited(ExpeditedPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST) as OneTimeRequest.Builder)
            .setInputData(inputData)
            .setBackoffCriteria(BackoffMode.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .build()
        // The follow-up is built with the same constraints, so it also waits for a connected
        // network.
        val followUpRequest = ObservationAttachmentSynchronizer.buildAttachmentWorkRequest(constraints, null)
        val userIdObservationIdPortalCompoundKey = attachments.userIdObservationIdPortalCompoundKey
        val attachmentId = attachments.attachmentId
        // There is one unique name per compound key and attachment; for example, key "k" and
        // attachment 5 give "k_5Sync".
        val uniqueWorkName = userIdObservationIdPortalCompoundKey + "_" + attachmentId + "Sync"
        // With KEEP, enqueuing again while work under this name is still pending keeps the
        // existing chain and drops the new one.
        val policy = ExistingWorkPolicy.KEEP
        val continuation = workManager.beginUniqueWork(uniqueWorkName, policy, request).then(followUpRequest)
        continuation.enqueue()
        repository.observeWorkContinuation(continuation, onComplete)
    }
}
