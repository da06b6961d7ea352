/*
 * Declares the operations on check-in notes: suspend fetch and delete that take the dispatcher for
 * API work, a Flow of notes keyed by course, student and check-in, a suspend sync of a given note
 * list, and a non-suspend save of a collaborative note.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.SaveCollaborativeNoteRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

interface CheckInNotesRepository {
    suspend fun fetchCheckInNotes(
        courseID: String,
        studentId: String,
        checkInId: String,
        checkInType: String,
        apiDispatcher: CoroutineDispatcher
    ): CheckInNotes?

    fun observeNotes(courseID: String, studentId: String, checkInID: String): Flow<List<CheckInNotes>>
    /**
     * Unlike fetch and delete, its dispatcher defaults to Dispatchers.IO, so callers may omit it.
     */
    suspend fun syncNotes(result: List<CheckInNotes>, checkInID: String, apiDispatcher: CoroutineDispatcher = Dispatchers.IO)

    fun saveCollaborativeNote(request: SaveCollaborativeNoteRequest, token:String, checkInPush:Long): CheckInNotes
    suspend fun deleteNote(noteId: String, apiDispatcher: CoroutineDispatcher)
}
