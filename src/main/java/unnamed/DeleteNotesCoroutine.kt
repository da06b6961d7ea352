/*
 * Deletes each given note from the database in list order, addressing it by its target
 * observation's id and its own id; an empty list deletes nothing.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

class DeleteNotesCoroutine(
    private val notes: List<ObservationNote>,
    private val owner: ObservationNoteSyncManager,
) {
    suspend fun invoke() {
        for (note in notes) {
            val repository = owner.observationNoteRepository
            val observationId = (note.getObservation().getTarget() as Observation).getId()
            val noteId = note.getId()
            repository.deleteNoteFromDb(observationId, noteId)
        }
    }
}
