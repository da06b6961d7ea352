package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

class AttachmentSyncCoroutine(
        private val presenter: ObservationDetailsViewModel,
        private val attachments: ObservationAttachments,
        private val attachmentId: String,
        private val callback: AttachmentCallback) {

    /**
     * A sync failure takes precedence over a save failure. If neither status is failed, nothing is
     * enqueued.
     */
    suspend operator fun invoke() {
        val commandFactory = presenter.commandFactory.obtain()
        if (attachments.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED) {
            // Both failure paths re-enqueue the attachment as added and differ only in the failure
            // handler.
            commandFactory.enqueueAddedAttachment(attachments,
                    attachmentId, SyncFailureHandler(presenter, callback))
        } else if (attachments.attachmentSaveStatus == AttachmentSaveStatus.SAVE_FAILED) {
            commandFactory.enqueueAddedAttachment(attachments, attachmentId, SaveFailureHandler(presenter, callback))
        }
    }
}
