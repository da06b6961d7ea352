/*
 * Sets the save status of one observation note: it loads the note from the repository's note box,
 * changes the field and puts it back.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus

class ObservationNoteSaveStatusUpdater(private val repository: ObservationRepositoryImpl, private val noteId: Long,
                                       private val saveStatus: NoteSaveStatus) {

    suspend fun run(): Long {
        // A missing note returns 0 without writing anything.
        val observationNote = repository.getObservationNoteBox().get(noteId) ?: return 0L
        observationNote.noteSaveStatus = saveStatus
        return repository.getObservationNoteBox().put(observationNote)
    }
}
