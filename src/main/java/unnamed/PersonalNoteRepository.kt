/*
 * Declares the storage calls for meeting notes: four suspend calls that write, save, read and
 * delete notes, each run on the dispatcher the caller passes, a Flow that follows the notes of a
 * conversation's meetings, and one call that drops a user key's notes.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.PersonalNote
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Local store of the personal notes of meetings, per portal user key (implemented by [PersonalNoteStore]).
 */
interface PersonalNoteRepository {
    /**
     * The meeting ids and their notes arrive as two separate lists; a Unit? result may be null as
     * well as Unit.
     */
    suspend fun updateMeetingNotes(
        conversationId: String,
        meetingIds: List<String>,
        notes: List<PersonalNote>,
        portalUserKey: String,
        dispatcher: CoroutineDispatcher
    ): Unit?

    suspend fun saveNote(
        conversationId: String,
        meetingId: String,
        note: PersonalNote,
        portalUserKey: String,
        dispatcher: CoroutineDispatcher
    )

    /**
     * This is the only call that takes the logged-in user's numeric id as well as the portal user
     * key.
     */
    suspend fun getPersonalNote(
        meetingId: String,
        portalUserKey: String,
        loggedInUserId: Long,
        dispatcher: CoroutineDispatcher
    ): PersonalNote?

    suspend fun deleteMeetingNote(
        meetingId: String,
        portalUserKey: String,
        objectBoxId: Long,
        dispatcher: CoroutineDispatcher
    ): Boolean?

    fun observeNotes(conversationId: String, portalUserKey: String, meetingIds: List<String>): Flow<List<PersonalNote>>

    /**
     * A plain function with no dispatcher parameter, so callers can run it outside a coroutine.
     */
    fun removeNotesForUser(portalUserKey: String)
}
