/*
 * Updates the attachment sync status of one note looked up by its box id. It returns false when no
 * note has that id, and otherwise whether the put yielded a non-zero id.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus

class SetAttachmentSyncStatus(
    private val repository: ObservationRepositoryImpl,
    private val noteId: Long,
    private val status: AttachmentSyncStatus
) {
    suspend operator fun invoke(): Boolean {
        val note = this@SetAttachmentSyncStatus.repository.getObservationNoteBox().get(this@SetAttachmentSyncStatus.noteId) ?: return false
        note.attachmentSyncStatus = this@SetAttachmentSyncStatus.status
        return this@SetAttachmentSyncStatus.repository.getObservationNoteBox().put(note) != 0L
    }
}
