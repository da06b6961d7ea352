/*
 * Declares the contract for the observation store: lookups and writes for observations, notes,
 * attachments, attachment preferences, competencies and history. By signature the members fall
 * into three kinds. Plain calls run on the caller's thread; suspend calls mostly take the
 * CoroutineDispatcher to run on; and observe calls return a Flow that emits lists over time. Many
 * writes return a Boolean for the caller to check, and several lookups return nullable values.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDeleteStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusForObservation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * The observation store that ObservationRepositoryImpl implements over ObjectBox (written from its members).
 */
interface ObservationRepository2 {
    /**
     * The result is nullable, so callers must handle a missing observation.
     */
    fun getObservation(id: Long): Observation?
    fun getAllAttachments(): List<ObservationNote>
    fun getNote(id: Long): ObservationNote?
    fun getObservationByIndex(index: Int): Observation?
    fun saveObservation(observation: Observation)
    /**
     * A blocking write that returns a Boolean to the caller; the suspend writes further down take
     * a dispatcher instead.
     */
    fun saveNote(note: ObservationNote): Boolean
    fun removeAttachments(portalString: String)
    fun getAttachmentPrefs(portalString: String): AttachmentPreferencesEntity?
    fun savePrefs(entity: AttachmentPreferencesEntity): Boolean
    /**
     * Accepts a null observation, so callers may pass a nullable lookup result straight through.
     */
    fun isObservationSynced(observation: Observation?): Boolean
    fun updateAttachmentSync(id: Long, status: AttachmentSyncStatus): Boolean
    fun setAttachmentDeleteStatus(id: Long, status: AttachmentDeleteStatus): Boolean
    /**
     * Returns a nullable ObservationAttachments rather than a Boolean, so the caller gets back
     * either an object or nothing.
     */
    fun removeObservation(portalId: Long): ObservationAttachments?
    suspend fun replaceHistory(observationIndex: Long, json: List<ObservationHistoryItemDetails>, dispatcher: CoroutineDispatcher)
    suspend fun replaceAttachmentIds(beId: Long, attachments: ArrayList<Competency>, dispatcher: CoroutineDispatcher)
    suspend fun updateNote(observationId: Long, note: ObservationNote, dispatcher: CoroutineDispatcher): Boolean
    suspend fun updateAttachment(attachment: ObservationAttachments, dispatcher: CoroutineDispatcher): Boolean
    /**
     * userId and observationId are nullable, unlike the other Int ids in this interface.
     */
    suspend fun saveAttachment(attachment: ObservationAttachments, userId: Int?, observationId: Int?, dispatcher: CoroutineDispatcher): Boolean
    /**
     * Suspends without a dispatcher parameter, as do setNoteCompoundKey, loadExpiredNotes and
     * insertNotes, so the implementation decides where these run.
     */
    suspend fun setNoteAttachmentPath(noteId: Long, attachmentPath: String)
    suspend fun setNoteCompoundKey(noteId: Long, compoundKey: String)
    suspend fun updateAttachmentCompoundKey(attachmentId: Long, compoundKey: String, dispatcher: CoroutineDispatcher): Boolean
    fun getSyncState(observationId: Long): FirstObservationFlow
    suspend fun saveNotes(beId: Long, notes: List<ObservationNote>, dispatcher: CoroutineDispatcher)
    suspend fun setAttachmentPath(attachmentId: Long, attachmentPath: String, dispatcher: CoroutineDispatcher)
    suspend fun setSynced(noteId: Long, isSynced: Boolean, dispatcher: CoroutineDispatcher)
    suspend fun loadAttachments(compoundKey: String, dispatcher: CoroutineDispatcher): List<ObservationAttachments>
    suspend fun loadCompetencies(beId: Long, dispatcher: CoroutineDispatcher): List<Competency>
    suspend fun loadNotes(observationId: Long, dispatcher: CoroutineDispatcher): List<ObservationNote>
    suspend fun loadPendingNotes(observationId: Long, dispatcher: CoroutineDispatcher): List<ObservationNote>
    suspend fun loadAllNotes(dispatcher: CoroutineDispatcher): List<ObservationNote>
    suspend fun loadAttachmentsByKey(compoundKey: String, dispatcher: CoroutineDispatcher): List<ObservationAttachments>
    suspend fun loadAttachmentsByType(days: Int, dispatcher: CoroutineDispatcher): MutableList<ObservationAttachments>
    suspend fun loadExpiredNotes(days: Int): List<ObservationNote>
    /**
     * The only member whose dispatcher has a default, Dispatchers.IO, so callers may leave it out.
     */
    suspend fun linkNoteToObservation(observationId: Long, noteId: Long, dispatcher: CoroutineDispatcher = Dispatchers.IO)
    suspend fun insertNotes(notes: List<ObservationNote>)
    /**
     * A non-suspending delete, unlike deleteAttachments, so it runs on whichever thread calls it.
     */
    fun deleteAll(notes: List<ObservationNote>)
    suspend fun deleteAttachments(attachments: List<ObservationAttachments>, dispatcher: CoroutineDispatcher)
    fun getUnsyncedAttachments(): List<String>
    fun getPendingUploads(): List<String>
    fun getAllItems(): MutableList<ObservationNote>
    fun findByKey(userIdObservationIdPortalCompositeKey: String): MutableList<ObservationNote>
    fun recordSaveStatus(id: Long, status: AttachmentSaveStatus): Boolean
    /**
     * Suspends and returns Unit, so any failure can only surface as an exception.
     */
    suspend fun saveNoteStatus(notebookNoteId: Long, status: NoteSaveStatus, dispatcher: CoroutineDispatcher)
    fun updateAttachmentCount(userId: Int, observationId: Int, corpName: String): Observation?
    fun checkAttachmentSync(observationId: Int, status: AttachmentSyncStatusForObservation, userId: Int): Boolean
    suspend fun setAttachmentSyncStatus(attachmentId: Long, status: AttachmentSyncStatus, dispatcher: CoroutineDispatcher): Boolean
    suspend fun updateNoteSyncStatus(noteId: Long, status: NoteSyncStatus, dispatcher: CoroutineDispatcher): Boolean
    /**
     * Takes a dispatcher even though it does not suspend, unlike the other observe members.
     */
    fun observeAttachments(dispatcher: CoroutineDispatcher, userIdObservationIdPortalCompoundKey: String): Flow<List<ObservationAttachments>>
    /**
     * Returns a Flow, so the notes arrive by collecting it, not when this call returns.
     */
    fun observeNotes(beId: Long): Flow<List<ObservationNote>>
    suspend fun saveAttachmentsBatch(notes: List<ObservationAttachments>, dispatcher: CoroutineDispatcher)
    fun observeCompetencies(beId: Long): Flow<List<Competency>>
    fun observeHistory(beId: Long): Flow<List<ObservationHistoryItemDetails>>
    suspend fun updateSyncedIds(id: Long, beIds: List<Int>, dispatcher: CoroutineDispatcher)
}
