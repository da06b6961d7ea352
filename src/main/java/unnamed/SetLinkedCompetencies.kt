/*
 * Replaces the linked competency ids of a note found by its noteId property, which is a separate
 * field from the box id that get uses elsewhere.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote_

import io.objectbox.kotlin.equal

class SetLinkedCompetencies(
    private val repository: ObservationRepositoryImpl,
    private val noteId: Long,
    private val competencyIds: List<Int>
) {
    suspend operator fun invoke(): Long? {
        val box = this@SetLinkedCompetencies.repository.getObservationNoteBox()
        val notes = box.query(ObservationNote_.noteId equal this@SetLinkedCompetencies.noteId).build().use { it.find() }
        // If several notes share the noteId, only the first match is updated. With no match the
        // result is null; otherwise it is the put id.
        val note = notes.firstOrNull()
        if (note != null) {
            note.linkedCompetencies = this@SetLinkedCompetencies.competencyIds
            return this@SetLinkedCompetencies.repository.getObservationNoteBox().put(note)
        }
        return null
    }
}
