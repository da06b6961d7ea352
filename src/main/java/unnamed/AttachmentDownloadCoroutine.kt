/*
 * Schedules a one-time background download of a note's attachment through WorkManager, then passes
 * the queued operation and onComplete to the sync manager's observeWorkOperation. The request
 * carries the note detail's obId as input and is enqueued as unique work named from the note's
 * compound key and note id. Under the KEEP policy, a second run for the same note is dropped while
 * earlier work with that name is still pending or running.
 */
package unnamed

import androidx.work.WorkManager
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.observationChecklist.observationNotes.utils.ObservationNoteAttachmentDownloadWorker
import java.util.concurrent.TimeUnit
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.BackoffPolicy
import androidx.work.workDataOf
import androidx.work.WorkInfo

class AttachmentDownloadCoroutine(
    private val owner: ObservationNoteSyncManager,
    private val noteDetail: NoteDetail,
    private val workManager: WorkManager,
    private val note: ObservationNote,
    private val onComplete: (WorkInfo.State, String) -> Unit
) {

    /**
     * Enqueues the attachment download worker of the note as unique work and hands the operation to [owner].
     */
    suspend fun run() {
        // Retries use linear backoff from a 10000 ms base, so the waits grow by about 10 s for
        // each attempt.
        val downloadRequest = OneTimeWorkRequest
            .Builder(ObservationNoteAttachmentDownloadWorker::class.java)
            .setInputData(
                workDataOf(
                    "KEY_NOTE_OB_ID" to this.noteDetail.obId
                )
            )
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000,
                TimeUnit.MILLISECONDS
            )
            .build()
        // Example: compound key "k" and noteId 7 give the name "k_7Download", one name per note
        // detail.
        val uniqueWorkName = "${note.userIdObservationIdPortalCompoundKey}_${noteDetail.noteId}Download"
        val workOperation = this.workManager.beginUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.KEEP,
            downloadRequest
        )
        // The work is enqueued before the operation is handed to owner.
        workOperation.enqueue()
        this.owner.observeWorkOperation(workOperation, onComplete)
    }
}
