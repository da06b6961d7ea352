/*
 * Schedules a background save of one observation attachment. It builds input data from the
 * synchronizer, requires a connected network, and enqueues a uniquely named job for that
 * attachment.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class EnqueueAttachmentSaveJob(
    val syncService: ObservationAttachmentSynchronizer,
    val attachments: ObservationAttachments,
    val workManager: WorkManagerInstance,
    val scope: CoroutineScope
) {
    suspend fun execute() {
        try {
            val inputData = ObservationAttachmentSynchronizer.createInputData(syncService, attachments)
            // Requires a connected network, no other constraints
            val constraints = WorkConstraints(
                NetworkRequestWrapper(null),
                NetworkRequirement.CONNECTED,
                false,
                false,
                false,
                false,
                -1L,
                -1L,
                LinkedHashSet<Nothing>().toSet()
            )
            // The constraints and input data are combined into one work request, which is the only
            // thing handed to the work manager.
            val request = ObservationAttachmentSynchronizer.buildAttachmentWorkRequest(
                constraints,
                inputData
            )
            // The unique name joins the compound key and the attachment id, so key K and id 7 give
            // K_7Save. KEEP applies to repeat requests under that name. outcome() must return
            // non-null.
            workManager.enqueueUniqueJob(
                "${attachments.userIdObservationIdPortalCompoundKey}_${attachments.attachmentId}Save",
                UniqueWorkPolicy.KEEP,
                request).outcome()!!
        } catch (e: Exception) {
            scope.coroutineContext.cancel()
        }
    }
}
