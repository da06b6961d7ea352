package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.Meeting_
import com.zalnovik.learning.models.checkIns.PersonalNote
import com.zalnovik.learning.models.checkIns.PersonalNote_
import io.objectbox.BoxStore
import io.objectbox.kotlin.oneOf
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class PersonalNoteStore @Inject constructor(
    val boxStore: BoxStore
) : PersonalNoteRepository {
    val personalNoteBox = boxStore.boxFor(PersonalNote::class.java)
    val conversationBox = boxStore.boxFor(ConversationModel::class.java)
    val meetingBox = boxStore.boxFor(Meeting::class.java)
    override suspend fun updateMeetingNotes(
        conversationId: String,
        meetingIds: List<String>,
        notes: List<PersonalNote>,
        portalUserKey: String,
        dispatcher: CoroutineDispatcher
    ) = withContext(dispatcher) { boxStore.callInTx {
        // The conversation is matched in memory by user key and id, and only the first match is
        // used; with no match nothing is removed or saved. Removal and put are one transaction, so
        // a fetch and a save at once leave one note per meeting.
        val conversation =
            conversationBox.query().filter { it.portalUserKey == portalUserKey && it.id == conversationId }
                .build().use { it.find() }.getOrNull(
                    0
                )
        conversation?.let {
            // All old notes are removed before any new note is attached, so each listed meeting
            // ends up holding only the note passed in, if any.
            for (meetingId in meetingIds) {
                // Throws NoSuchElementException if an id in meetingIds is not a meeting of this
                // conversation.
                val meeting = it.meetings.first { it.id == meetingId }
                removeNotesOf(meeting)
            }
            for (note in notes) {
                // Notes whose noteMeetingId names no meeting of this conversation are skipped
                // without error.
                val meeting = it.meetings.firstOrNull { it.id == note.noteMeetingId }
                meeting?.let {
                    note.portalUserKey = portalUserKey
                    meeting.personalNote.target = note
                    note.meeting.target = meeting
                    // Only the meeting is put; the note is attached through its personalNote
                    // relation.
                    meetingBox.put(it)
                }
            }

        }
    } }



    override suspend fun saveNote(
        conversationId: String,
        meetingId: String,
        note: PersonalNote,
        portalUserKey: String,
        dispatcher: CoroutineDispatcher
    ) {
        withContext(dispatcher) { boxStore.callInTx {
            val conversation =
                conversationBox.query().filter { it.portalUserKey == portalUserKey && it.id == conversationId }
                    .build().use { it.find() }.getOrNull(
                        0
                    )
                    ?: return@callInTx null
            // The old note is taken from meetingId, while the new note goes to the meeting named
            // by note.noteMeetingId; these two ids can differ.
            val existingMeeting = conversation.meetings.first { it.id == meetingId }
            removeNotesOf(existingMeeting)
            val meeting = conversation.meetings.firstOrNull { it.id == note.noteMeetingId }
            meeting?.let {
                note.portalUserKey = portalUserKey
                meeting.personalNote.target = note
                note.meeting.target = meeting
                meetingBox.put(it)
            }
            meeting
        } }
    }

    /**
     * The meeting's stored note, or a new one marked unsaved that is linked to the meeting.
     */
    override suspend fun getPersonalNote(
        meetingId: String,
        portalUserKey: String,
        loggedInUserId: Long,
        dispatcher: CoroutineDispatcher
    ): PersonalNote? = withContext(dispatcher) {
        DeleteMeetingNoteAction(this@PersonalNoteStore, portalUserKey, meetingId, loggedInUserId)()
    }

    override suspend fun deleteMeetingNote(
        meetingId: String,
        portalUserKey: String,
        objectBoxId: Long,
        dispatcher: CoroutineDispatcher
    ) = withContext(dispatcher) {
        // The note is matched by its meeting's ObjectBox id, and only the first match is removed.
        val note = personalNoteBox.query().filter {
            it.portalUserKey == portalUserKey && it.meeting.targetId == objectBoxId
        }.build().use { it.find() }.getOrNull(0)
        note?.let {
            personalNoteBox.remove(it)
        }

    }

    override fun observeNotes(
        conversationId: String,
        portalUserKey: String,
        meetingIds: List<String>,
    ): Flow<List<PersonalNote>> {
        // The meeting set is read once here and stays fixed for the life of the flow; with no
        // conversation or no matching ids it is empty.
        val conversation =
            conversationBox.query().filter { it.portalUserKey == portalUserKey && it.id == conversationId }
                .build()
                .use { it.find() }.getOrNull(
                    0
                )

        val meetings =
            conversation?.meetings?.filter { meetingIds.contains(it.id) }?.map { it.objectBoxId }
                ?.toLongArray() ?: longArrayOf()
        // The link condition is added to the root builder, which is the one that gets built
        val builder = boxStore.boxFor(PersonalNote::class.java)
            .query()
        builder.link(PersonalNote_.meeting).apply(Meeting_.objectBoxId.oneOf(meetings))
        return builder
            .build()
            .subscribe()
            .toFlow()
    }

    /**
     * Removes the notes stored for [meeting]: those linked to it, as [observeNotes] finds them (a meeting stored again
     * from the server no longer names its note, so its own personalNote link can't be relied on).
     */
    private fun removeNotesOf(meeting: Meeting) {
        val builder = personalNoteBox.query()
        builder.link(PersonalNote_.meeting).apply(Meeting_.objectBoxId.equal(meeting.objectBoxId))
        builder.build().use { it.remove() }
    }

    override fun removeNotesForUser(portalUserKey: String) {
        val box = personalNoteBox
        // Removes every note of the user, whatever conversation it belongs to.
        val query = box.query().filter { it.portalUserKey == portalUserKey }.build()
        box.remove(query.find())
    }

}
