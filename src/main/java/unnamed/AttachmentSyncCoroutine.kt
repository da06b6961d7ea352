/*
 * Retries a failed attachment by enqueuing its add again through an attachment command from the
 * presenter's command factory, passing each work state and message to handleWorkState with the
 * callback. It enqueues when the sync status is SYNC_FAILED, or otherwise when the save status is
 * SAVE_FAILED; if neither failed, nothing is enqueued.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments

class AttachmentSyncCoroutine(
        private val presenter: ObservationDetailsViewModel,
        private val attachments: ObservationAttachments,
        private val attachmentId: String,
        private val callback: (String) -> Unit) {

    suspend operator fun invoke() {
        val commandFactory = presenter.commandFactory.createAttachmentCommand()
        // Either failure reports its message as the add does (ObservationDetailsViewModel.handleWorkState).
        val failureHandler: (androidx.work.WorkInfo.State, String?) -> Unit = { state, message ->
            ObservationDetailsViewModel.handleWorkState(state, message.orEmpty(), callback)
        }
        // The sync check runs first, so an attachment failed on both counts is enqueued only once.
        if (attachments.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED) {
            commandFactory.enqueueAddedAttachment(attachments,
                    attachmentId, failureHandler)
        } else if (attachments.attachmentSaveStatus == AttachmentSaveStatus.SAVE_FAILED) {
            commandFactory.enqueueAddedAttachment(attachments, attachmentId, failureHandler)
        }
    }
}
