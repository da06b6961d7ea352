/*
 * Marks a meeting's personal note with saveStatus 1 and returns it. The meeting is looked up by
 * portal user key and id, then notes are queried through their meeting link. A stored note is
 * updated in personalNoteBox. Otherwise a new note is built from the timestamp and linked both
 * ways to the meeting, and the meeting is put.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.Meeting_
import com.zalnovik.learning.models.checkIns.PersonalNote
import com.zalnovik.learning.models.checkIns.PersonalNote_

class DeleteMeetingNoteAction(
    private val repository: PersonalNoteStore,
    private val portalUserKey: String,
    private val meetingId: String,
    private val noteTimestamp: Long
) {

    suspend operator fun invoke(): PersonalNote {
        val meeting = repository.meetingBox.query(
            Meeting_.portalUserKey.equal(portalUserKey)
                .and(Meeting_.id.equal(meetingId))
        ).build().use { it.find() }.firstOrNull()


        val personalNoteBox = repository.boxStore
            .boxFor(PersonalNote::class.java)
        val personalNoteQuery = personalNoteBox
            .query()
        personalNoteQuery
            .link(
                PersonalNote_.meeting
            ).apply(
                Meeting_.id.equal(meeting?.id ?: "")
            )
        val personalNote = personalNoteQuery.build()
            .use { it.find() }
        personalNote.firstOrNull()?.let {
            it.saveStatus = 1
            repository.personalNoteBox.put(it)
            return it
        }

        // The timestamp serves both as the createdBy text and, truncated to Int, as ownerId.
        val noteServerTimestamp = noteTimestamp.toString()
        val note = PersonalNote(
            portalUserKey = portalUserKey,
            saveStatus = 1,
            createdBy = noteServerTimestamp,
            noteMeetingId = meetingId,
            ownerId = noteTimestamp.toInt(),
        )
        meeting?.personalNote?.target = note
        note.meeting.target = meeting
        // With no matching meeting nothing is written, and the new note is returned unsaved.
        meeting?.let {
            repository.meetingBox.put(it)
        }
        return note
    }
}
