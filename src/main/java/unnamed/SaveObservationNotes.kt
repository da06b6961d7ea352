/*
 * Batch form of SaveObservationNote. Every note is pointed at the observation and added to its
 * note list, the notes are put in one call, and the observation is then saved through the
 * repository. Nothing is returned.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

class SaveObservationNotes(
    private val repository: ObservationRepositoryImpl,
    private val observationId: Long,
    private val notes: List<ObservationNote>
) {
    suspend operator fun invoke() {
        val obs = this@SaveObservationNotes.repository.getObservationBox().get(this@SaveObservationNotes.observationId)
        val iterator = this@SaveObservationNotes.notes.iterator()
        while (iterator.hasNext()) {
            iterator.next().observation.target = obs
        }
        obs.observationNote.addAll(this@SaveObservationNotes.notes)
        this@SaveObservationNotes.repository.getObservationNoteBox().put(this@SaveObservationNotes.notes)
        this@SaveObservationNotes.repository.saveObservation(obs)
    }
}
