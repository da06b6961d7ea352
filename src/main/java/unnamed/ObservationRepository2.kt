/*
 * Declares the storage contract for observation checklists: notes and their save and sync
 * statuses, competencies, attachments with save, delete and sync statuses, history, observation
 * records and attachment preferences. Most suspend methods take a CoroutineDispatcher as an
 * argument, so the caller picks the thread pool. The nested RepositoryDefaults object fixes that
 * choice to Dispatchers.IO for three attachment calls. Methods returning Flow hand back a stream
 * that callers collect, beside one-shot loads of the same data. Id types differ between methods
 * (Long, Int and String), so callers must convert to the type each signature asks for.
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
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

interface ObservationRepository {
    // ---------- Notes ----------
    suspend fun loadNotes(observationId: Long, dispatcherIo: CoroutineDispatcher): List<ObservationNote>
    /**
     * Flow counterpart of loadNotes, for callers that collect the note list instead of fetching it
     * once.
     */
    fun observeNotes(observationId: Long): Flow<List<ObservationNote>>
    suspend fun saveNotes(observationId: Long, notes: List<ObservationNote>, dispatcherIo: CoroutineDispatcher)
    suspend fun updateNote(observationId: Long, note: ObservationNote, dispatcherIo: CoroutineDispatcher): Boolean
    /**
     * Not a suspend function: the caller supplies the Continuation itself, and the result is
     * untyped Any?.
     */
    fun setNoteText(
        noteId: Long,
        text: String,
        continuation: Continuation<Unit>,
        dispatcherIo: CoroutineDispatcher
    ): Any?
    suspend fun saveNoteStatus(id: Long, status: NoteSaveStatus, dispatcherIo: CoroutineDispatcher)
    /**
     * Takes no dispatcher and does not suspend, so it runs on the calling thread.
     */
    fun clearNoteSync(observationId: Long): Any?
    suspend fun updateNoteSyncStatus(observationId: Long, status: NoteSyncStatus, dispatcherIo: CoroutineDispatcher): Boolean
    suspend fun clearNotes(observationId: Long, dispatcherIo: CoroutineDispatcher)
    /**
     * Loads notes across all observations, with no observation id to filter by.
     */
    suspend fun loadAllNotes(dispatcherIo: CoroutineDispatcher): List<ObservationNote>
    /**
     * Returns a nullable Boolean, so callers must handle null apart from true and false.
     */
    fun saveNote(note: ObservationNote): Boolean?
    suspend fun uploadAttachment(
        attachment: ObservationAttachments,
        attachmentId: Int?,
        position: Int?,
        dispatcherIo: CoroutineDispatcher
    ): Boolean
    /**
     * Suspends without a dispatcher argument, so the thread is left to the implementation.
     */
    suspend fun loadNotesByPage(page: Int): List<ObservationNote>
    suspend fun updateNoteTitle(observationId: Long, noteTitle: String)
    suspend fun updateNoteContent(noteId: Long, noteText: String)
    /**
     * Identifies the note by a String id, while the other note methods use Long ids; the
     * dispatcher comes first here.
     */
    fun observeNoteStatus(dispatcher: CoroutineDispatcher, noteId: String): Flow<NoteSaveStatus>
    /**
     * Competencies are exposed both as a Flow and as a one-shot suspend load.
     */
    fun observeCompetencies(observationId: Long): Flow<List<Competency>>
    suspend fun loadCompetencies(observationId: Long, dispatcherIo: CoroutineDispatcher): List<Competency>

    // ---------- Attachments ----------
    suspend fun loadAttachments(parentKey: String, dispatcherIo: CoroutineDispatcher): List<ObservationAttachments>
    /**
     * Attachments can be looked up by a String parent key, an Int type id or a String key.
     */
    suspend fun loadAttachmentsByType(typeId: Int, dispatcherIo: CoroutineDispatcher): List<ObservationAttachments>
    suspend fun loadAttachmentsByKey(key: String, dispatcherIo: CoroutineDispatcher): List<ObservationAttachments>
    suspend fun saveAttachments(attachments: List<ObservationAttachments>, dispatcherIo: CoroutineDispatcher)
    suspend fun saveAttachment(attachment: ObservationAttachments, dispatcherIo: CoroutineDispatcher): Boolean
    suspend fun saveAttachmentsBatch(attachments: List<ObservationAttachments>, dispatcherIo: CoroutineDispatcher)
    /**
     * The new parent key is a Long here, while loadAttachments takes its parent key as a String.
     */
    suspend fun copyAttachment(attachmentId: Long, newParentKey: Long, dispatcherIo: CoroutineDispatcher)
    /**
     * Same explicit-Continuation shape as setNoteText, with an untyped Any? result.
     */
    fun setAttachmentPath(
        attachmentId: Long,
        newPath: String,
        continuation: Continuation<Unit>,
        dispatcherIo: CoroutineDispatcher
    ): Any?
    suspend fun replaceAttachmentIds(localAttachmentId: Long, newAttachmentIds: ArrayList<Int>, dispatcherIo: CoroutineDispatcher)
    /**
     * Takes the observation id as an Int, not the Long used by most observation methods.
     */
    fun updateAttachmentCount(observationId: Int, count: Int, key: String): Any?
    fun checkAttachmentSync(observationId: Int, status: AttachmentSyncStatusForObservation, attachmentId: Int): Boolean?
    fun updateAttachmentSync(attachmentId: Long, status: AttachmentSyncStatus): Boolean?
    suspend fun setAttachmentSyncStatus(id: Long, syncStatus: AttachmentSyncStatus, dispatcherIo: CoroutineDispatcher): Boolean
    /**
     * Nullable list: callers must handle null as well as an empty list.
     */
    fun getUnsyncedAttachments(): ArrayList<ObservationAttachments>?
    suspend fun deleteAll(attachmentEntity: List<*>)
    /**
     * The Unit? result carries no data; it only lets an implementation return null.
     */
    fun removeAttachments(observationKey: String): Unit?
    fun getAllAttachments() : List<*>
    /**
     * Both status recorders return a nullable Boolean.
     */
    fun recordSaveStatus(
        attachmentId: Long,
        status: AttachmentSaveStatus
    ):Boolean?
    fun recordDeleteStatus(
        attachmentId: Long,
        status: AttachmentDeleteStatus
    ):Boolean?

    // ---------- History ----------
    fun observeHistory(observationId: Long): Flow<List<ObservationHistoryItemDetails>>
    /**
     * Takes the full list of history items for one observation, with the dispatcher supplied by
     * the caller.
     */
    suspend fun replaceHistory(
        observationId: Long,
        items: List<ObservationHistoryItemDetails>,
        dispatcherIo: CoroutineDispatcher
    )

    // ---------- Observation ----------
    fun getObservation(observationId: Long): Observation
    /**
     * Takes an Int, while getObservation takes a Long.
     */
    fun getObservationByIndex(observationId: Int): Observation
    /**
     * The argument is a whole Observation even though the parameter is named observationId.
     */
    fun isObservationSynced(observationId: Observation): Boolean?
    fun removeObservation(observationId: Long): Any?
    fun saveObservation(observation: Observation)
    /**
     * Returns FirstObservationFlow, not the kotlinx Flow type used by the observe methods.
     */
    fun getSyncState(observationId: Long): FirstObservationFlow
    /**
     * Preferences are saved as a whole entity but read back by a String observation id.
     */
    fun savePrefs(prefs: AttachmentPreferencesEntity): Boolean?
    fun getAttachmentPrefs(observationId: String): AttachmentPreferencesEntity
    /**
     * Both sync updates suspend and take the dispatcher from the caller.
     */
    suspend fun setSynced(observationId: Long, isSynced: Boolean, dispatcherIo: CoroutineDispatcher)
    suspend fun updateSyncedIds(observationId: Long, ids: MutableList<Int>, dispatcherIo: CoroutineDispatcher)
    /**
     * The star-projected lists leave element types unchecked, so callers must cast the items.
     */
    fun getAllItems(): List<*>
    fun getPendingUploads(): ArrayList<*>?
    fun findByKey(observationId: String): List<*>
    fun deleteObservations(entities: List<*>): Unit?

    // ---- Shortcuts that run the calls on Dispatchers.IO ----
    object RepositoryDefaults {
        // Each shortcut forwards to the interface method, passing Dispatchers.IO so the caller
        // does not choose a dispatcher.
        suspend fun loadAttachmentsWithIo(
            repo: ObservationRepository,
            parentKey: String
        ): List<ObservationAttachments> =
            repo.loadAttachments(parentKey, Dispatchers.IO)

        suspend fun saveAttachmentsWithIo(
            repo: ObservationRepository,
            attachments: List<ObservationAttachments>
        ) {
            // Suspends until saveAttachments returns.
            repo.saveAttachments(attachments, Dispatchers.IO)
        }

        suspend fun copyAttachmentWithIo(
            repo: ObservationRepository,
            attachmentId: Long,
            newParentKey: Long
        ) {
            // Passes the Long parent key straight through.
            repo.copyAttachment(attachmentId, newParentKey, Dispatchers.IO)
        }
    }
}
