package unnamed

import com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity
import com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity_
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments_
import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.Observation_
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDeleteStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusForObservation
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.toFlow
import io.objectbox.query.QueryBuilder.StringOrder
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Local store of observations and their notes (ObjectBox). Methods that take a dispatcher do their store work on it.
 * Notes belong to an observation through ObservationNote.observation; their server id is noteIdLong.
 */
class ObservationDao @Inject constructor(
    private val boxStore: BoxStore
) {

    private val observationBox: Box<Observation> = boxStore.boxFor()
    private val noteBox: Box<ObservationNote> = boxStore.boxFor()
    private val competencyBox: Box<Competency> = boxStore.boxFor()

    /** The first observation with this server (API) id, or null. */
    fun getObservationByIndex(observationApiId: Int): Observation? =
        observationBox.query(Observation_.observationId.equal(observationApiId)).build().use { it.findFirst() }

    /** Sets the note sync status of the observation with this server id; false when there is none. */
    suspend fun updateNoteSyncStatus(
        observationApiId: Long, noteSyncStatus: NoteSyncStatus?, coroutineDispatcher: CoroutineDispatcher
    ): Boolean = withContext(coroutineDispatcher) {
        val observation = getObservationByIndex(observationApiId.toInt())
        if (observation == null || noteSyncStatus == null) return@withContext false
        observation.noteSyncStatus = noteSyncStatus
        observationBox.put(observation)
        true
    }

    /** Adds the note to the observation with this local id and stores it; false when the observation is missing. */
    suspend fun updateNote(
        observationObId: Long, note: ObservationNote, coroutineDispatcher: CoroutineDispatcher
    ): Boolean = withContext(coroutineDispatcher) {
        val observation = observationBox.get(observationObId) ?: return@withContext false
        note.observation.target = observation
        noteBox.put(note)
        true
    }

    /** Adds the notes to the observation with this local id and stores them. */
    suspend fun saveNotes(
        observationObId: Long, notes: List<ObservationNote>, coroutineDispatcher: CoroutineDispatcher
    ) = withContext(coroutineDispatcher) {
        val observation = observationBox.get(observationObId) ?: return@withContext
        notes.forEach { it.observation.target = observation }
        noteBox.put(notes)
    }

    /** Removes the notes from the store. */
    suspend fun deleteAll(notes: List<ObservationNote>) = withContext(Dispatchers.IO) {
        noteBox.remove(notes)
    }

    /** Stores the notes as they are (new notes, or an update of existing ones). */
    suspend fun insertNotes(notes: List<ObservationNote>) = withContext(Dispatchers.IO) {
        noteBox.put(notes)
    }

    /** Removes the note with this local id (a note of the observation with this local id). */
    suspend fun copyAttachmentWithIo(observationObId: Long, noteObId: Long) = withContext(Dispatchers.IO) {
        noteBox.remove(noteObId)
    }

    /** Removes every note of this user on this portal (key "<userId>_<observationId>_<portal>"). */
    suspend fun updateNoteTitle(userId: Long, portalString: String) = withContext(Dispatchers.IO) {
        val notes = noteBox.all.filter {
            it.userIdObservationIdPortalCompoundKey.startsWith("${userId}_") &&
                it.userIdObservationIdPortalCompoundKey.endsWith("_$portalString")
        }
        noteBox.remove(notes)
    }

    /** The note with this local id, or null. */
    suspend fun clearNoteSync(noteObId: Long): ObservationNote? = withContext(Dispatchers.IO) {
        noteBox.get(noteObId)
    }

    /** The notes of the observation with this local id. */
    suspend fun clearNotes(observationObId: Long, coroutineDispatcher: CoroutineDispatcher): List<ObservationNote> =
        withContext(coroutineDispatcher) { notesOf(observationObId) }

    /** The notes of the observation with this local id that wait for their add to be sent. */
    suspend fun loadNotes(observationObId: Long, coroutineDispatcher: CoroutineDispatcher): List<ObservationNote> =
        withContext(coroutineDispatcher) { notesOf(observationObId).filter { it.noteSaveStatus == NoteSaveStatus.PENDING_SYNC } }

    /** Every note that waits for its add to be sent. */
    suspend fun loadAllNotes(coroutineDispatcher: CoroutineDispatcher): List<ObservationNote> =
        withContext(coroutineDispatcher) { noteBox.all.filter { it.noteSaveStatus == NoteSaveStatus.PENDING_SYNC } }

    /** Notes whose attachment is sent and was saved on the device more than [days] days ago. */
    suspend fun loadNotesByPage(days: Int): List<ObservationNote> = withContext(Dispatchers.IO) {
        val before = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong()))
        noteBox.all.filter {
            it.attachmentPath != null && it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED &&
                it.dateDownloaded?.before(before) == true
        }
    }

    /** Sets the attachment sync status of the note with this local id; false when there is no such note. */
    suspend fun setAttachmentSyncStatus(
        noteObId: Long, attachmentSyncStatus: AttachmentSyncStatus?, coroutineDispatcher: CoroutineDispatcher
    ): Boolean = withContext(coroutineDispatcher) {
        val note = noteBox.get(noteObId)
        if (note == null || attachmentSyncStatus == null) return@withContext false
        note.attachmentSyncStatus = attachmentSyncStatus
        noteBox.put(note)
        true
    }

    /** Sets the linked competencies of the notes with this server id. */
    suspend fun updateSyncedIds(noteId: Long, linkedCompetencies: List<Int>, coroutineDispatcher: CoroutineDispatcher) =
        withContext(coroutineDispatcher) {
            val notes = noteBox.query(ObservationNote_.noteIdLong.equal(noteId)).build().use { it.find() }
            notes.forEach { it.linkedCompetencies = linkedCompetencies }
            noteBox.put(notes)
        }

    // ------------------------------------------------ observations of the observees (ObservationChecklistRepository)

    /** Replaces the stored history of the observation with this local id by [history]. */
    suspend fun replaceHistory(observationObId: Long, history: List<ObservationHistoryItemDetails>, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            val observation = observationBox.get(observationObId) ?: return@withContext
            val historyBox = boxStore.boxFor(ObservationHistoryItemDetails::class.java)
            historyBox.remove(observation.observationHistory)
            history.forEach { it.id = 0; it.observation.target = observation }
            historyBox.put(history)
        }

    /** Replaces the stored competencies of the observation with this local id by [competencies] (a stored one keeps its local id). */
    suspend fun replaceAttachmentIds(observationObId: Long, competencies: List<Competency>, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            val observation = observationBox.get(observationObId) ?: return@withContext
            val stored = observation.competencies.associateBy { it.competencyId }
            competencies.forEach {
                it.id = stored[it.competencyId]?.id ?: 0
                it.observation.target = observation
            }
            competencyBox.remove(observation.competencies.filter { old -> competencies.none { it.competencyId == old.competencyId } })
            competencyBox.put(competencies)
        }

    /** Sets the e-signature of the observation with this local id. */
    suspend fun setAttachmentPath(observationObId: Long, eSignature: String, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            observationBox.get(observationObId)?.let { it.eSignature = eSignature; observationBox.put(it) }
            Unit
        }

    /** The stored attachments of the observation with this user_observation_portal key. */
    fun loadAttachments(attachmentId: String): List<ObservationAttachments> =
        boxStore.boxFor(ObservationAttachments::class.java)
            .query(ObservationAttachments_.userIdObservationIdPortalCompoundKey.equal(attachmentId, StringOrder.CASE_SENSITIVE))
            .build().use { it.find() }

    /** Removes the attachment limits stored for the portal. */
    fun removeAttachments(corpName: String) {
        prefsBox().query(AttachmentPreferencesEntity_.corpName.equal(corpName, StringOrder.CASE_SENSITIVE)).build().use { it.remove() }
    }

    // ------------------------------------------------ an observation's attachments (ObservationAttachmentRepository);
    // the key is "<userId>_<observation's API id>_<portal>"

    private fun attachmentBox(): Box<ObservationAttachments> = boxStore.boxFor(ObservationAttachments::class.java)

    private fun ObservationAttachments.isUnsynced() =
        attachmentSyncStatus != AttachmentSyncStatus.SYNC_COMPLETED || attachmentSaveStatus != AttachmentSaveStatus.SAVE_SUCCESS

    /** The attachments of the observation with this key that are not yet uploaded or saved with it. */
    suspend fun getUnsyncedObservationAttachments(key: String, dispatcher: CoroutineDispatcher): List<ObservationAttachments> =
        withContext(dispatcher) { loadAttachments(key).filter { it.isUnsynced() } }

    /** The user's attachments not yet uploaded or saved, of the observation with this API id when given. */
    suspend fun getUnsyncedAttachmentsOfUser(userId: Long, observationApiId: Int?, dispatcher: CoroutineDispatcher): List<ObservationAttachments> =
        withContext(dispatcher) {
            attachmentBox().all.filter {
                val (keyUser, keyObservation, _) = it.userIdObservationIdPortalCompoundKey.parseCompoundKey()
                keyUser?.toLong() == userId && (observationApiId == null || keyObservation == observationApiId) && it.isUnsynced()
            }
        }

    suspend fun getAttachmentByObId(attachmentObId: Long): ObservationAttachments? =
        withContext(Dispatchers.IO) { attachmentBox().get(attachmentObId) }

    suspend fun getAttachmentsByCombinedId(key: String): List<ObservationAttachments> =
        withContext(Dispatchers.IO) { loadAttachments(key) }

    suspend fun deleteAttachmentsByObIds(attachmentObIds: List<Long>) =
        withContext(Dispatchers.IO) { attachmentBox().removeByIds(attachmentObIds) }

    /** Attachments downloaded to the device more than [days] days ago (their local copies may go). */
    suspend fun getAddedAttachmentsBefore(days: Int, dispatcher: CoroutineDispatcher): List<ObservationAttachments> =
        withContext(dispatcher) {
            val before = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong()))
            attachmentBox().all.filter {
                !it.attachmentPath.isNullOrBlank() && it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED &&
                    it.dateDownloaded?.before(before) == true
            }
        }

    /** The local copies the stored attachments keep (their paths). */
    suspend fun getUniqueCombinedObservationIds(): List<String> =
        withContext(Dispatchers.IO) { attachmentBox().all.mapNotNull { it.attachmentPath }.distinct() }

    /** The observations of this user on this portal that have attachments stored. */
    suspend fun getAllNotes(userId: Long, portalString: String, dispatcher: CoroutineDispatcher): List<Observation> =
        withContext(dispatcher) {
            attachmentBox().all.map { it.userIdObservationIdPortalCompoundKey.parseCompoundKey() }
                .filter { it.first?.toLong() == userId && it.third == portalString }
                .mapNotNull { it.second }.distinct().mapNotNull { getObservationByIndex(it) }
        }

    /** Removes every attachment of this user on this portal. */
    suspend fun deleteObservationsByUser(userId: Long, portalString: String) = withContext(Dispatchers.IO) {
        attachmentBox().remove(attachmentBox().all.filter {
            it.userIdObservationIdPortalCompoundKey.startsWith("${userId}_") &&
                it.userIdObservationIdPortalCompoundKey.endsWith("_$portalString")
        })
    }

    /** The attachments of the observation with this key, emitted again on every change. */
    fun observeAllAttachments(dispatcher: CoroutineDispatcher, key: String): Flow<List<ObservationAttachments>> =
        attachmentBox().query(ObservationAttachments_.userIdObservationIdPortalCompoundKey.equal(key, StringOrder.CASE_SENSITIVE))
            .build().subscribe().toFlow().flowOn(dispatcher)

    /** Stores an attachment added to the observation with this API id; true once stored. */
    suspend fun saveObservationAttachment(
        attachment: ObservationAttachments, observationApiId: Int?, userId: Int?, dispatcher: CoroutineDispatcher
    ): Boolean = withContext(dispatcher) {
        if (observationApiId == null || userId == null) return@withContext false
        attachmentBox().put(attachment) > 0
    }

    suspend fun saveAllAttachments(attachments: List<ObservationAttachments>, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) { attachmentBox().put(attachments) }

    suspend fun updateAttachment(attachment: ObservationAttachments, dispatcher: CoroutineDispatcher): Boolean =
        withContext(dispatcher) { attachmentBox().put(attachment) > 0 }

    private suspend fun updateAttachmentWith(attachmentObId: Long, change: (ObservationAttachments) -> Unit): Boolean =
        withContext(Dispatchers.IO) {
            val attachment = attachmentBox().get(attachmentObId) ?: return@withContext false
            change(attachment)
            attachmentBox().put(attachment) > 0
        }

    suspend fun updateAttachmentSaveStatus(attachmentObId: Long, status: AttachmentSaveStatus): Boolean =
        updateAttachmentWith(attachmentObId) { it.attachmentSaveStatus = status }

    suspend fun updateAttachmentSyncStatus(attachmentObId: Long, status: AttachmentSyncStatus): Boolean =
        updateAttachmentWith(attachmentObId) { it.attachmentSyncStatus = status }

    suspend fun updateAttachmentDeleteStatus(attachmentObId: Long, status: AttachmentDeleteStatus): Boolean =
        updateAttachmentWith(attachmentObId) { it.attachmentDeleteStatus = status }

    /** The observation with this API id (the user's store holds the user's observations on the portal). */
    suspend fun getObservation(userId: Int, observationApiId: Int, portalString: String): Observation? =
        withContext(Dispatchers.IO) { getObservationByIndex(observationApiId) }

    /** Stores the observation as it is now; false for none. */
    suspend fun updateObservationStatus(observation: Observation?): Boolean = withContext(Dispatchers.IO) {
        if (observation == null) return@withContext false
        observationBox.put(observation) > 0
    }

    /** Sets the attachments' sync status of the observation with this API id. */
    suspend fun updateAttachmentSyncStatusForObservation(
        observationApiId: Int, status: AttachmentSyncStatusForObservation, userId: Int
    ) = withContext(Dispatchers.IO) {
        getObservationByIndex(observationApiId)?.let { it.attachmentSyncStatus = status; observationBox.put(it) }
        Unit
    }

    private fun prefsBox(): Box<AttachmentPreferencesEntity> = boxStore.boxFor(AttachmentPreferencesEntity::class.java)

    private fun notesOf(observationObId: Long): List<ObservationNote> =
        noteBox.query(ObservationNote_.observationId.equal(observationObId)).build().use { it.find() }
}
