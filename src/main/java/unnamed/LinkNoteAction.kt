/*
 * Unlinks a note from an observation. It loads both by id and deletes the note's attachment file
 * on the IO dispatcher. It then removes the note from the observation's note collection and
 * returns the result of removing the note from the note box.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LinkNoteAction(
    private val repository: ObservationRepositoryImpl,
    private val observationId: Long,
    private val noteId: Long
) {
    suspend fun unlinkNote(): Boolean {
        val observation: Observation = repository.getObservationBox().get(observationId)
        val observationNote: ObservationNote = repository.getObservationNoteBox().get(noteId)
        val path = observationNote.attachmentPath
        // withContext suspends until the file is deleted, so the entities are removed only after
        // it completes.
        withContext(Dispatchers.IO) {
            DeleteFileCoroutine(path).run()
        }
        observation.observationNote.remove(observationNote)
        return repository.getObservationNoteBox().remove(noteId)
    }
}
