/*
 * Stores check-in notes and follow-ups in ObjectBox and reads them back by portal user key,
 * meeting, topic and owner. saveCollaborativeNote looks up the topic's note, either the shared one
 * with no owner or the one owned by the user, and either updates it or creates it and links the
 * matching follow-ups to it. fetchCheckInNotes and observeNotes read notes for one portal key,
 * meeting and topic, and fetchCheckInNotes also narrows them by owner. syncNotes hands the list to
 * FollowUpNotesSaveTask together with this repository, and deleteNote clears every note of a
 * portal key. The suspend methods run on the dispatcher passed in, while saveCollaborativeNote and
 * observeNotes run on the caller's thread.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.CheckInNotes_
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.FollowUpModel_
import com.zalnovik.learning.models.checkIns.SaveCollaborativeNoteRequest
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class CheckInNotesRepositoryImpl @Inject constructor(private val boxStore: BoxStore, user: User) :
    CheckInNotesRepository {
    val notesBox: Box<CheckInNotes> = boxStore.boxFor(CheckInNotes::class.java)

    val followUpBox: Box<FollowUpModel> = boxStore.boxFor(FollowUpModel::class.java)

    override fun saveCollaborativeNote(
        saveCollaborativeNoteRequest: SaveCollaborativeNoteRequest,
        portalUserKey: String,
        userId: Long
    ): CheckInNotes {

        // The individual flag picks the note: a shared note has a null ownerId, and an individual
        // one stores the user id as text, so userId 42 matches ownerId "42". meetingId is not part
        // of the lookup, so one note per topic is reused across meetings. When several notes
        // match, the first one found is used, and use closes the query after find.
        var existingNote: CheckInNotes? = if (!saveCollaborativeNoteRequest.individual) {
            notesBox.query(
                CheckInNotes_.portalUserKey.equal(portalUserKey)
                    .and(CheckInNotes_.topicId.equal(saveCollaborativeNoteRequest.topicId))
                    .and(CheckInNotes_.ownerId.isNull())
            )
                .build().use { it.find() }.firstOrNull()
        } else {
            notesBox.query(
                CheckInNotes_.portalUserKey.equal(portalUserKey)
                    .and(CheckInNotes_.topicId.equal(saveCollaborativeNoteRequest.topicId))
                    .and(CheckInNotes_.ownerId.equal(userId.toString()))
            ).build().use { it.find() }.firstOrNull()
        }
        if (existingNote == null) {
            // No stored note yet: create one, link the matching follow-ups to it and store it
            val note = CheckInNotes(
                0,
                portalUserKey,
                1,
                if (saveCollaborativeNoteRequest.individual) userId.toString() else null,
                saveCollaborativeNoteRequest.topicId,
                saveCollaborativeNoteRequest.version ?: 0,
                saveCollaborativeNoteRequest.meetingId,
                saveCollaborativeNoteRequest.content,
                userId.toString(),
                Date(),
                userId.toString(),
                Date(),
                Date()
            )
            // Only the follow-ups of the new note's portal key, meeting and topic are taken, and
            // FollowUpOwnerFilter, built from the note, narrows them further.
            val notesWithMeetingId = followUpBox.query(
                FollowUpModel_.portalUserKey.equal(portalUserKey)
                    .and(FollowUpModel_.meetingId.equal(note.meetingId))
                    .and(FollowUpModel_.topicId.equal(note.topicId))
            ).filter(FollowUpOwnerFilter(note)).build().use { it.find() }
            notesWithMeetingId.forEach { followUp ->
                followUp.note.target = note
            }
            // The follow-ups are stored with their note relation set before the note itself is
            // put.
            followUpBox.put(notesWithMeetingId)
            existingNote = note
            // The note was built with id 0, so this put stores it as a new object.
            notesBox.put(existingNote)
        }else {
            //Update the note's save status
            existingNote.saveStatus = 1
            // An existing note is re-marked with saveStatus 1 and takes the request's content,
            // version and meetingId.
            existingNote.content = saveCollaborativeNoteRequest.content
            // A request without a version keeps the stored one: null against a stored 3 leaves 3,
            // while a new note in the same case starts at 0.
            existingNote.version = saveCollaborativeNoteRequest.version ?: existingNote.version
            existingNote.meetingId = saveCollaborativeNoteRequest.meetingId
            notesBox.put(existingNote)
        }
        // The returned note is the object that was just put, either created here or updated.
        return existingNote
    }

    override suspend fun fetchCheckInNotes(
        portalUserKey:String,
        meetingId:String,
        topicId:String,
        ownerId:String,
        dispatcher: CoroutineDispatcher
    ): CheckInNotes? {
        return withContext(dispatcher) {
            // getOrNull(0) gives null when nothing matches, and the first match when the owner
            // filter lets several through.
            notesBox.query(
                CheckInNotes_.portalUserKey.equal(portalUserKey)
                    .and(CheckInNotes_.meetingId.equal(meetingId))
                    .and(CheckInNotes_.topicId.equal(topicId))
            ).filter(CheckInNotesOwnerFilter(ownerId)).build().use { it.find() }.getOrNull(0)
        }
    }


    override fun observeNotes(
        portalUserKey: String,
        meetingId: String,
        topicId: String
    ): Flow<List<CheckInNotes>> {
        // The query is left open because it backs the subscription; the flow emits the current
        // results and then emits again whenever the stored notes change.
        return notesBox.query(
            CheckInNotes_.portalUserKey.equal(portalUserKey).and(
                CheckInNotes_.meetingId.equal(
                    meetingId
                )
            ).and(CheckInNotes_.topicId.equal(topicId))
        ).build().subscribe().toFlow()
    }

    override suspend fun syncNotes(
        list: List<CheckInNotes>,
        portalUserKey: String,
        dispatcher: CoroutineDispatcher
    ) {
        withContext(dispatcher) {
            // Each note is stamped with the portal key and stored over the note of its meeting, topic
            // and owner already stored (FollowUpNotesSaveTask), so a sync again adds no copy.
            FollowUpNotesSaveTask(list, this@CheckInNotesRepositoryImpl, portalUserKey).execute()
        }

    }

    /**
     * Removes every note of the portal key, whatever its meeting, topic or owner; follow-ups are
     * not touched, and an empty result removes nothing.
     */
    override suspend fun deleteNote(portalUserKey: String, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {
            val all = notesBox.query(
                CheckInNotes_.portalUserKey.equal(portalUserKey)
            ).build().use { it.find() }
            notesBox.remove(all)
        }
    }

}
