/*
 * Attaches one note to an observation and stores the note, reporting success as a non-zero id from
 * the put.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

class SaveObservationNote(
    private val repository: ObservationRepositoryImpl,
    private val observationId: Long,
    private val note: ObservationNote
) {
    suspend operator fun invoke(): Boolean {
        val obs = this@SaveObservationNote.repository.getObservationBox().get(this@SaveObservationNote.observationId)
        // Both sides are linked so the note's observation and the observation's note list agree in
        // memory. Only the note box is written here, not the observation.
        this@SaveObservationNote.note.observation.target = obs
        obs.observationNote.add(this@SaveObservationNote.note)
        return this@SaveObservationNote.repository.getObservationNoteBox().put(this@SaveObservationNote.note) != 0L
    }
}
