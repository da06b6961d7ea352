/*
 * Picks an observation's stored attachments that still need syncing or saving and queues each with
 * the synchronizer. It builds a combined id from the user id, the observation id and the portal
 * string. It then loads the attachments for that id from the DAO and keeps those whose status
 * qualifies. Only after filtering does it enqueue them one by one, all with the same callback.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

/**
 * Hands every attachment of the observation that is pending or has failed to the synchronizer.
 */
class PendingAttachmentUploader(private val repository: ObservationAttachmentSynchronizer,
    private val observation: Observation, private val syncCallback: SyncStatusCallback) {
    suspend fun upload() {
        val portalId: String = repository.user.portalString
        val userId: Long = repository.user.id
        val observationId: String = observation.observationId.toString()
        // Example: user 42, observation 7 and portal string p give "42_7_p".
        val combinedId = "${userId}_${observationId}_$portalId"
        val attachments = repository.attachmentsDao.getAttachmentsByCombinedId(combinedId)
        val attachmentsToUpload = mutableListOf<ObservationAttachments>()
        for (attachment in attachments) {
            // Selected if the sync status is pending, failed or permanently failed, or if the save
            // status is failed or pending; any one match is enough.
            if (attachment.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING || attachment.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED || attachment.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY || attachment.attachmentSaveStatus == AttachmentSaveStatus.SAVE_FAILED || attachment.attachmentSaveStatus == AttachmentSaveStatus.SAVE_PENDING) {
                attachmentsToUpload.add(attachment)
            }
        }
        for (attachment in attachmentsToUpload) {
            // Each selected entry goes to enqueueAttachmentWork (its upload) in order, with the same callback.
            repository.enqueueAttachmentWork(attachment, syncCallback)
        }
    }
}
