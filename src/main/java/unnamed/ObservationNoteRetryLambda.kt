package unnamed

import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

/**
 * Retries syncing a note whose attachment sync or note save has failed.
 *   - If the note's attachmentSyncStatus == SYNC_FAILED, syncs it with the attachment callback.
 *   - Else if the note's noteSaveStatus == SYNC_FAILED, syncs it with the note callback.
 */
class ObservationNoteRetryLambda(
    private val host: ObservationNoteListViewModel,
    private val note: ObservationNote,
    private val noteId: String,
    private val callback: ToastMessageObserver,
) {

    operator fun invoke() {
        val vm = host
        // Both retries go through the same sync manager.
        val coordinator = vm.commandFactory.createNoteCommand()

        // An attachment sync failure takes precedence. When both statuses failed, only the
        // attachment callback is used. When neither failed, nothing is synced.
        when (note.attachmentSyncStatus) {
            AttachmentSyncStatus.SYNC_FAILED ->
                coordinator.syncNote(
                    note, noteId,
                    AttachmentSyncFailedCallback(vm, callback)
                )

            else -> if (note.noteSaveStatus == NoteSaveStatus.SYNC_FAILED) {
                coordinator.syncNote(
                    note, noteId,
                    NoteSyncFailedCallback(vm, callback)
                )
            }
        }
    }
}
