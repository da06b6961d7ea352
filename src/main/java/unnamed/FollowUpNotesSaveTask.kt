/*
 * Saves a batch of check-in notes for one portal user into the ObjectBox boxes held by
 * CheckInNotesRepositoryImpl. Each note is matched by user key, meeting id and topic id. If a
 * match exists, the note takes the match's id, so the put overwrites that record. If not, the note
 * is first set as the note target of its matching follow-ups.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.CheckInNotes_
import com.zalnovik.learning.models.checkIns.FollowUpModel_

class FollowUpNotesSaveTask(private val checkInNotes: List<CheckInNotes>,
                            private val store: CheckInNotesRepositoryImpl,
                            private val portalUserKey: String) {

    fun execute() {
        // Each query is closed by use right after find, so no query stays open past its note.
        checkInNotes.forEach { notes ->
            val cachedNotes = store.notesBox
                .query((CheckInNotes_.portalUserKey.equal(portalUserKey)).and(CheckInNotes_.meetingId.equal(notes.meetingId)
                )
                        .and(CheckInNotes_.topicId.equal(notes.topicId)))
                .filter(CheckInNotesSameOwnerFilter(notes))
                .build()
                .use { it.find() }//Finds existing notes for the current portal user

            // Only the first match's id is reused; any further matches are left as they are.
            if (cachedNotes.isNotEmpty()) {
                notes.objectBoxId = cachedNotes[0].objectBoxId

                notes.portalUserKey = portalUserKey
                store.notesBox.put(notes)
            } else {
                // no stored notes yet: attach the matching follow-ups to these notes
                notes.portalUserKey = portalUserKey

                // The follow-ups, selected by the same three keys and narrowed by
                // FollowUpOwnerFilter, are written before the notes themselves.
                store.followUpBox.query(
                    (FollowUpModel_.portalUserKey.equal(portalUserKey).and(FollowUpModel_.meetingId.equal(notes.meetingId)).and(FollowUpModel_.topicId.equal(notes.topicId)))
                ).filter(FollowUpOwnerFilter(notes)).build().use { it.find() }.onEach {
                    it.note.target = notes
                }.also {
                    store.followUpBox.put(it)
                }
                store.notesBox.put(notes)
            }

        }
    }
}
