/*
 * Persists and queries observation checklist data in an ObjectBox store: observations, their
 * notes, attachments, competencies, history entries, users and per-portal attachment preferences.
 * Each entity type has its own Box, opened lazily from the injected BoxStore on first use and
 * shared by all methods. The suspending methods run their reads and writes on a caller-supplied
 * dispatcher, or on Dispatchers.IO where none is taken, while the plain methods run on the calling
 * thread. Child records are tied to an observation by setting their to-one relation target before
 * put. The load and observe methods find them again by querying across that link on the
 * observation's box id.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity
import com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity_
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.Competency_
import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails_
import com.zalnovik.learning.models.observationChecklist.Observation_
import com.zalnovik.learning.models.observationChecklist.ObserveePerson_
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDeleteStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusForObservation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments_
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.oneOf
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Implements ObservationRepository2 over one BoxStore and holds no mutable state besides the
 * lazily created Box handles, which every method reads through the getters or the Lazy values.
 */
class ObservationRepositoryImpl @Inject constructor(
    val boxStore: BoxStore
): ObservationRepository2 {
    /**
     * Each Lazy opens its Box only on first access, so constructing the repository does not touch
     * the store; the getter functions just unwrap these values.
     */
    private val observationLazy: Lazy<Box<Observation>> = lazy { boxStore.boxFor(Observation::class.java) }
    internal fun getObservationBox() = observationLazy.value
    internal val competencyLazy: Lazy<Box<Competency>> = lazy { boxStore.boxFor(Competency::class.java) }
    internal val historyLazy: Lazy<Box<ObservationHistoryItemDetails>> = lazy { boxStore.boxFor(ObservationHistoryItemDetails::class.java) }
    private val observationNoteLazy: Lazy<Box<ObservationNote>> = lazy { boxStore.boxFor(ObservationNote::class.java) }
    internal fun getObservationNoteBox() = observationNoteLazy.value
    private val observationAttachmentLazy: Lazy<Box<ObservationAttachments>> = lazy { boxStore.boxFor(ObservationAttachments::class.java) }
    internal fun getObservationAttachmentBox() = observationAttachmentLazy.value
    internal val userLazy: Lazy<Box<User>> = lazy { boxStore.boxFor(User::class.java) }
    private val attachmentPrefsLazy: Lazy<Box<AttachmentPreferencesEntity>> = lazy { boxStore.boxFor(AttachmentPreferencesEntity::class.java) }
    override fun getObservation(id: Long): Observation? {
        return getObservationBox().get(id)
    }
    /**
     * Returns every note in the note box, unfiltered, loading them all into memory at once.
     */
    override fun getAllAttachments(): List<ObservationNote> {
        return getObservationNoteBox().all
    }
    override fun getNote(id: Long): ObservationNote? {
        return getObservationNoteBox().get(id)
    }
    override fun getObservationByIndex(index: Int): Observation? {
        // Matches the observationId property, not the box id, so several rows may match; the first
        // one found is returned, or null when none match, and use closes the query after find.
        return getObservationBox()
            .query(Observation_.observationId equal index)
            .build()
            .use { it.find() }
            .firstOrNull()
    }
    override fun saveObservation(observation: Observation) {
        getObservationBox().put(observation)
    }
    override fun saveNote(note: ObservationNote): Boolean {
        // ObjectBox put returns the id the object was stored under, so a non-zero result is taken
        // as success; the same check recurs in most write methods below.
        return getObservationNoteBox().put(note) != 0L
    }
    override fun removeAttachments(portalString: String) {
        // Counts the users whose portalString equals the given one; for example, two users on one
        // portal give 2, so the shared preferences are kept for the other user.
        val currentUrl = boxStore.boxFor(User::class.java).all.map {
            it.portalString
        }
            .count { it == portalString }
        // Preferences are only dropped when this is the last user of the portal
        if (currentUrl == 1) {
            // Removes every preference row whose corpName equals the portal string, not just the
            // first one.
            attachmentPrefsLazy.value
                .query(AttachmentPreferencesEntity_.corpName.equal(portalString))
                .build().use { it.remove() }
        }
    }
    override fun getAttachmentPrefs(portalString: String): AttachmentPreferencesEntity? {
        // Preferences are looked up by corpName; findFirst yields null when no row has this name.
        val entity = attachmentPrefsLazy.value
            .query(AttachmentPreferencesEntity_.corpName.equal(portalString))
            .build()
            .use { it.findFirst() }
        return entity
    }
    override fun savePrefs(entity: AttachmentPreferencesEntity): Boolean {
        val attachmentPref = attachmentPrefsLazy
        // findFirstId gives 0 when no row has this corpName, and putting an entity whose id is 0
        // inserts a new row, so the copy below overwrites the portal's existing row when there is
        // one and otherwise creates it.
        val id =
            attachmentPref.value.query(
                AttachmentPreferencesEntity_.corpName.equal(
                    entity.corpName
                )
            ).build()
                .findFirstId()
        val modifiedEntity = entity.copy(id = id)
        val putId = attachmentPref.value.put(modifiedEntity)
        return putId != 0L
    }
    override fun isObservationSynced(observation: Observation?): Boolean {
        // Writes the observation and reports whether put returned an id; a null observation is
        // reported as true without any write.
        return if (observation != null) getObservationBox().put(observation) != 0L else true
    }
    override fun updateAttachmentSync(id: Long, status: AttachmentSyncStatus): Boolean {
        val json = getObservationAttachmentBox().get(id)
        // Both halves of the parsed compound key must be non-null; otherwise the status is left
        // unchanged and false is returned.
        val secondPart = json.userIdObservationIdPortalCompoundKey.parseCompoundKey().second
        val firstPart = json.userIdObservationIdPortalCompoundKey.parseCompoundKey().first
        if (secondPart == null) {
            return false
        }
        if (firstPart == null) {
            return false
        }
        // Only the sync status field changes; the rest of the attachment is written back as it was
        // read.
        json.attachmentSyncStatus = status
        return getObservationAttachmentBox().put(json) != 0L
    }
    override fun setAttachmentDeleteStatus(id: Long, status: AttachmentDeleteStatus): Boolean {
        val attachment = getObservationAttachmentBox().get(id)
        attachment.attachmentDeleteStatus = status
        return getObservationAttachmentBox().put(attachment) != 0L
    }
    override fun removeObservation(portalId: Long): ObservationAttachments? {
        // Returns the attachment stored under this box id, or null when there is none.
        return getObservationAttachmentBox().get(portalId)
    }
    override suspend fun replaceHistory(
        observationIndex: Long,
        json: List<ObservationHistoryItemDetails>,
        dispatcher: CoroutineDispatcher
    ) {
        // The delete-then-insert runs on the given dispatcher, so store I/O stays off the caller's
        // thread.
        withContext(dispatcher) {
            val observation = getObservationBox().get(observationIndex)
            val historyBox = historyLazy.value
            // Removes every history row currently linked to this observation, so afterwards the
            // observation's history holds exactly the passed entries instead of a merge.
            historyBox.query {
                link(ObservationHistoryItemDetails_.observation).apply(Observation_.id equal observationIndex)
            }.remove()
            // Each new entry points at the observation before put, so the link queries here and in
            // observeHistory find it again; if no observation has this id, the target is null.
            json.forEach { it.observation.target = observation }
            historyBox.put(json)
        }
    }
    override suspend fun replaceAttachmentIds(
        beId: Long,
        attachments: ArrayList<Competency>,
        dispatcher: CoroutineDispatcher
    ) {
        withContext(dispatcher) {
            val observation = getObservationBox().get(beId)
            // Attaches each competency to the observation with box id beId and stores them all in
            // one put; competencies already linked but absent from the list stay in place.
            attachments.forEach { it.observation.target = observation }
            competencyLazy.value.put(attachments)
        }
    }
    override suspend fun updateNote(
        observationId: Long,
        note: ObservationNote,
        dispatcher: CoroutineDispatcher
    ): Boolean = withContext(dispatcher) {
        // The note is linked before it is written, so one put stores both the note and its
        // relation.
        note.observation.target = getObservationBox().get(observationId)
        getObservationNoteBox().put(note) != 0L
    }
    override suspend fun updateAttachment(
        attachment: ObservationAttachments,
        dispatcher: CoroutineDispatcher
    ): Boolean = withContext(dispatcher) {
        // Only attachments that are already stored get updated
        getObservationAttachmentBox().get(attachment.id) != null &&
            getObservationAttachmentBox().put(attachment) != 0L
    }
    override suspend fun saveAttachment(
        attachment: ObservationAttachments,
        userId: Int?,
        observationId: Int?,
        dispatcher: CoroutineDispatcher
    ): Boolean {
        // Both ids are only checked for presence, before switching to the dispatcher; neither is
        // written into the attachment.
        if (userId == null) {
            return false
        }
        if (observationId == null) {
            return false
        }
        return withContext(dispatcher) {
            getObservationAttachmentBox().put(attachment) != 0L
        }
    }
    override suspend fun setNoteAttachmentPath(
        noteId: Long,
        attachmentPath: String
    ) {
        // This method and setNoteCompoundKey take no dispatcher and always run on Dispatchers.IO;
        // a note id with no stored note is ignored without error.
        withContext(Dispatchers.IO) {
            val note = getObservationNoteBox().get(noteId)
            if (note != null) {
                note.attachmentPath = attachmentPath
                getObservationNoteBox().put(note)
            }
        }
    }
    override suspend fun setNoteCompoundKey(
        noteId: Long,
        compoundKey: String
    ) {
        withContext(Dispatchers.IO) {
            val note = getObservationNoteBox().get(noteId)
            if (note != null) {
                note.userIdObservationIdPortalCompoundKey = compoundKey
                getObservationNoteBox().put(note)
            }
        }
    }
    override suspend fun updateAttachmentCompoundKey(
        attachmentId: Long,
        compoundKey: String,
        dispatcher: CoroutineDispatcher
    ): Boolean = withContext(dispatcher) {
        // Returns false both when no attachment has this id and when put yields 0.
        val attachment = getObservationAttachmentBox().get(attachmentId)
        if (attachment != null) {
            attachment.userIdObservationIdPortalCompoundKey = compoundKey
            getObservationAttachmentBox().put(attachment) != 0L
        } else {
            false
        }
    }
    /**
     * The subscription emits the matching observation list at once and again whenever the
     * Observation box changes; FirstObservationFlow receives that flow as it is.
     */
    override fun getSyncState(observationId: Long): FirstObservationFlow =
        FirstObservationFlow(
            observationLazy.value.query()
                .equal(Observation_.id, observationId)
                .build()
                .subscribe()
                .toFlow()
        )
    override suspend fun saveNotes(
        beId: Long,
        notes: List<ObservationNote>,
        dispatcher: CoroutineDispatcher
    ): Unit = withContext(dispatcher) {
        // Links every note to the observation with box id beId, then writes them all in a single
        // put call.
        val observation = getObservationBox().get(beId)
        notes.forEach { it.observation.target = observation }
        getObservationNoteBox().put(notes)
    }
    override suspend fun setAttachmentPath(
        attachmentId: Long,
        attachmentPath: String,
        dispatcher: CoroutineDispatcher
    ): Unit = withContext(dispatcher) {
        // An unknown attachment id is skipped, and the put result is not reported back.
        val attachment = getObservationAttachmentBox().get(attachmentId)
        if (attachment != null) {
            attachment.attachmentPath = attachmentPath
            getObservationAttachmentBox().put(attachment)
        }
    }
    override suspend fun setSynced(
        noteId: Long,
        isSynced: Boolean,
        dispatcher: CoroutineDispatcher
    ): Unit = withContext(dispatcher) {
        // The flag is the observation's offline approval; a missing observation leaves it unchanged.
        val note = getObservationBox().get(noteId)
        if (note != null) {
            note.isApprovalSubmittedInOffline = isSynced
            getObservationBox().put(note)
        }
    }
    override suspend fun loadAttachments(
        compoundKey: String,
        dispatcher: CoroutineDispatcher
    ): List<ObservationAttachments> = withContext(dispatcher) {
        // Returns every attachment with this exact compound key, whatever its sync or save status;
        // loadAttachmentsByKey narrows the same key to unfinished work.
        getObservationAttachmentBox()
            .query(ObservationAttachments_.userIdObservationIdPortalCompoundKey equal compoundKey)
            .build()
            .use { it.find() }
    }
    override suspend fun loadCompetencies(
        beId: Long,
        dispatcher: CoroutineDispatcher
    ): List<Competency> = withContext(dispatcher) {
        // Finds competencies through their observation link, matching the observation's box id
        // rather than its observationId property.
        competencyLazy.value.query {
            link(Competency_.observation).apply(Observation_.id equal beId)
        }.find()
    }
    override suspend fun loadNotes(
        observationId: Long,
        dispatcher: CoroutineDispatcher
    ): List<ObservationNote> = withContext(dispatcher) {
        getObservationNoteBox().query {
            link(ObservationNote_.observation).apply(Observation_.id equal observationId)
        }.find()
    }
    override suspend fun loadPendingNotes(
        observationId: Long,
        dispatcher: CoroutineDispatcher
    ): List<ObservationNote> = withContext(dispatcher) {
        // observationId is a box id here; notes are kept when their observationId equals that
        // observation's box id and their save status, stored as a string, is PENDING_SYNC or
        // SYNC_FAILED, and a missing observation gives an empty list.
        getObservation(observationId)?.let { observation ->
            getObservationNoteBox()
                .query(
                    (ObservationNote_.observationId equal observation.id)
                        .and(ObservationNote_.noteSaveStatus oneOf arrayOf("PENDING_SYNC", "SYNC_FAILED"))
                )
                .build()
                .use { it.find() }
        } ?: emptyList()
    }
    override suspend fun loadAllNotes(dispatcher: CoroutineDispatcher): List<ObservationNote> = withContext(dispatcher) {
        // Same save status filter as loadPendingNotes, but across the notes of all observations.
        getObservationNoteBox()
            .query(ObservationNote_.noteSaveStatus oneOf arrayOf("PENDING_SYNC", "SYNC_FAILED"))
            .build()
            .use { it.find() }
    }
    override suspend fun loadAttachmentsByKey(compoundKey: String, dispatcher: CoroutineDispatcher): List<ObservationAttachments> = withContext(dispatcher) {
        // The conditions combine as key AND (sync pending OR sync failed OR save pending OR save
        // failed), so an attachment is returned when either its upload or its save is unfinished.
        val keyCondition = ObservationAttachments_.userIdObservationIdPortalCompoundKey.equal(compoundKey)
        val attachmentSyncStatus = ObservationAttachments_.attachmentSyncStatus
        val syncCondition = attachmentSyncStatus.equal(AttachmentSyncStatus.SYNC_PENDING.id)
            .or(attachmentSyncStatus.equal(AttachmentSyncStatus.SYNC_FAILED.id))
        val attachmentSaveStatus = ObservationAttachments_.attachmentSaveStatus
        getObservationAttachmentBox()
            .query(
                keyCondition.and(
                    syncCondition.or(attachmentSaveStatus.equal(AttachmentSaveStatus.SAVE_PENDING.id))
                        .or(attachmentSaveStatus.equal(AttachmentSaveStatus.SAVE_FAILED.id))
                )
            )
            .build()
            .use { it.find() }
    }
    override suspend fun loadAttachmentsByType(days: Int, dispatcher: CoroutineDispatcher): MutableList<ObservationAttachments> {
        // The cutoff is computed before switching dispatchers: days = 30 moves the calendar 30
        // days back from now while keeping the current time of day, and days = 0 makes the cutoff
        // the present moment.
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return withContext(dispatcher) {
            val attachmentPath = ObservationAttachments_.attachmentPath
            val attachmentSyncStatus = ObservationAttachments_.attachmentSyncStatus
            // Returns attachments downloaded before the cutoff that still have a non-empty file
            // path and whose sync has ended, either completed or permanently failed; pending and
            // retryable attachments are not returned.
            getObservationAttachmentBox()
                .query(
                    ObservationAttachments_.dateDownloaded.less(calendar.time)
                        .and(attachmentPath.notNull())
                        .and(attachmentPath.notEqual(""))
                        .and(
                            attachmentSyncStatus.equal(AttachmentSyncStatus.SYNC_COMPLETED.id)
                                .or(attachmentSyncStatus.equal(AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY.id))
                        )
                )
                .build()
                .use { it.find() }
        }
    }
    override suspend fun loadExpiredNotes(days: Int): List<ObservationNote> {
        // Same cutoff arithmetic as loadAttachmentsByType, but this runs on Dispatchers.IO and
        // also accepts notes whose sync status is NONE.
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return withContext(Dispatchers.IO) {
            val attachmentPath = ObservationNote_.attachmentPath
            val attachmentSyncStatus = ObservationNote_.attachmentSyncStatus
            getObservationNoteBox()
                .query(
                    ObservationNote_.dateDownloaded.less(calendar.time)
                        .and(attachmentPath.notNull())
                        .and(attachmentPath.notEqual(""))
                        .and(
                            attachmentSyncStatus.equal(AttachmentSyncStatus.SYNC_COMPLETED.id)
                                .or(attachmentSyncStatus.equal(AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY.id))
                                .or(attachmentSyncStatus.equal(AttachmentSyncStatus.NONE.id))
                        )
                )
                .build()
                .use { it.find() }
        }
    }
    override suspend fun linkNoteToObservation(
        observationId: Long,
        noteId: Long,
        dispatcher: CoroutineDispatcher
    ) {
        withContext(dispatcher) {
            // Reloads the note from the store and relinks it, so a note id with no stored note is
            // skipped without error.
            val note = getObservationNoteBox().get(noteId)
            if (note != null) {
                note.observation.target = getObservationBox().get(observationId)
                getObservationNoteBox().put(note)
            }
        }
    }
    override suspend fun insertNotes(notes: List<ObservationNote>) {
        // Uses the interface's default dispatcher
        for (note in notes) {
            // Each note is reloaded and relinked one at a time using its current target's id, each
            // in its own withContext call.
            linkNoteToObservation(note.observation.target.id, note.id)
        }
    }
    override fun deleteAll(notes: List<ObservationNote>) {
        getObservationNoteBox().put(notes)
    }
    override suspend fun deleteAttachments(attachments: List<ObservationAttachments>, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {
            // Removes the given attachments by their ids in one call.
            getObservationAttachmentBox().remove(attachments)
        }
    }
    override fun getUnsyncedAttachments(): List<String> =
        getObservationAttachmentBox()
            .query {
                // Only non-null, non-empty paths pass the query, so the ?: fallback below serves
                // just to satisfy the nullable type.
                val attachmentPath = ObservationAttachments_.attachmentPath
                apply(attachmentPath.notNull().and(attachmentPath.notEqual("")))
            }
            .find()
            .map { it.attachmentPath ?: "" }
    override fun getPendingUploads(): List<String> =
        getObservationNoteBox()
            .query {
                // Same path filter applied to notes; the result lists file paths, not the notes
                // themselves.
                val attachmentPath = ObservationNote_.attachmentPath
                apply(attachmentPath.notNull().and(attachmentPath.notEqual("")))
            }
            .find()
            .map { it.attachmentPath ?: "" }
    /**
     * Selects notes with no compound key yet, treating an empty string and null as unset alike.
     */
    override fun getAllItems(): MutableList<ObservationNote> =
        getObservationNoteBox()
            .query(ObservationNote_.userIdObservationIdPortalCompoundKey.equal("")
                .or(ObservationNote_.userIdObservationIdPortalCompoundKey.isNull()))
            .build()
            .use { it.find() }
    /**
     * Returns all notes whose compound key matches the given string exactly.
     */
    override fun findByKey(userIdObservationIdPortalCompositeKey: String): MutableList<ObservationNote> =
        getObservationNoteBox()
            .query(ObservationNote_.userIdObservationIdPortalCompoundKey.equal(userIdObservationIdPortalCompositeKey))
            .build()
            .use { it.find() }
    override fun recordSaveStatus(id: Long, status: AttachmentSaveStatus): Boolean {
        // Reads the attachment, changes only its save status and writes it back.
        val attachment = getObservationAttachmentBox().get(id)
        attachment.attachmentSaveStatus = status
        val putId = getObservationAttachmentBox().put(attachment)
        return putId != 0L
    }
    override suspend fun saveNoteStatus(
        notebookNoteId: Long,
        status: NoteSaveStatus,
        dispatcher: CoroutineDispatcher
    ): Unit = withContext(dispatcher) {
        // An unknown note id does nothing, and the put result is not returned.
        val note = getObservationNoteBox().get(notebookNoteId)
        if (note != null) {
            note.noteSaveStatus = status
            getObservationNoteBox().put(note)
        }
    }
    override fun updateAttachmentCount(userId: Int, observationId: Int, corpName: String): Observation? {
        // One query on observationId is narrowed through the observee-person link, so both
        // conditions must hold; for example, corpName "demo" matches persons stored under "demo"
        // or "my_checklist_demo" for the same logged-in user.
        val builder = getObservationBox().query(Observation_.observationId.equal(observationId))
        val corpNameProperty = ObserveePerson_.corpName
        // Entries may also be stored under the "my_checklist_" prefixed portal name
        builder.link(Observation_.observeePerson)
            .apply(
                ObserveePerson_.loggedInUserId.equal(userId)
                    .and(corpNameProperty.equal(corpName).or(corpNameProperty.equal("my_checklist_" + corpName)))
            )
        // Only reads: the first matching observation is returned unmodified, or null when none
        // match.
        return builder.build()
            .use { it.find() }
            .firstOrNull()
    }
    override fun checkAttachmentSync(observationId: Int, status: AttachmentSyncStatusForObservation, userId: Int): Boolean {
        // Finds the observation by observationId and its observee person's logged-in user only;
        // unlike updateAttachmentCount, the portal name is not checked.
        val builder = getObservationBox().query(Observation_.observationId.equal(observationId))
        builder.link(Observation_.observeePerson).apply(ObserveePerson_.loggedInUserId.equal(userId))
        val observation = builder.build().use { it.find() }.firstOrNull()
        var updated = false
        // updated stays false when no observation matches or when put returns 0.
        if (observation != null) {
            observation.attachmentSyncStatus = status
            if (getObservationBox().put(observation) != 0L) {
                updated = true
            }
        }
        return updated
    }
    override suspend fun setAttachmentSyncStatus(
        attachmentId: Long,
        status: AttachmentSyncStatus,
        dispatcher: CoroutineDispatcher
    ): Boolean = withContext(dispatcher) {
        // Same read-modify-write as updateAttachmentSync, but without the compound key check.
        val attachment = getObservationAttachmentBox().get(attachmentId)
        attachment.attachmentSyncStatus = status
        getObservationAttachmentBox().put(attachment) != 0L
    }
    override suspend fun updateNoteSyncStatus(
        noteId: Long,
        status: NoteSyncStatus,
        dispatcher: CoroutineDispatcher
    ): Boolean = withContext(dispatcher) {
        // The notes' sync status is the observation's; false when no observation has this id.
        val note = getObservationBox().get(noteId)
        if (note != null) {
            note.noteSyncStatus = status
            getObservationBox().put(note) != 0L
        } else {
            false
        }
    }
    /**
     * The flow re-emits the attachments with this compound key each time the attachment box
     * changes.
     */
    override fun observeAttachments(
        dispatcher: CoroutineDispatcher,
        userIdObservationIdPortalCompoundKey: String
    ): Flow<List<ObservationAttachments>> =
        getObservationAttachmentBox()
            .query(ObservationAttachments_.userIdObservationIdPortalCompoundKey.equal(userIdObservationIdPortalCompoundKey))
            .build()
            .subscribe()
            .toFlow()
    /**
     * Opens the note box straight from boxStore instead of through the lazy field; both reach the
     * same store, and the flow re-emits the notes linked to observation beId on each change.
     */
    override fun observeNotes(beId: Long): Flow<List<ObservationNote>> =
        boxStore.boxFor(ObservationNote::class.java).query {
            link(ObservationNote_.observation).apply(Observation_.id equal beId)
        }
            .subscribe()
            .toFlow()
    override suspend fun saveAttachmentsBatch(
        notes: List<ObservationAttachments>,
        dispatcher: CoroutineDispatcher
    ) {
        // Writes the whole list in one put; new attachments get ids assigned, and those with ids
        // overwrite the stored rows.
        withContext(dispatcher) {
            getObservationAttachmentBox().put(notes)
        }
    }
    /**
     * Emits the competencies linked to the observation with box id beId, again on each change to
     * the competency box.
     */
    override fun observeCompetencies(beId: Long): Flow<List<Competency>> =
        boxStore.boxFor(Competency::class.java).query {
            link(Competency_.observation).apply(Observation_.id equal beId)
        }
            .subscribe()
            .toFlow()
    /**
     * Emits the history entries linked to observation beId, which replaceHistory rewrites
     * wholesale.
     */
    override fun observeHistory(beId: Long): Flow<List<ObservationHistoryItemDetails>> =
        boxStore.boxFor(ObservationHistoryItemDetails::class.java).query {
            link(ObservationHistoryItemDetails_.observation).apply(Observation_.id equal beId)
        }
            .subscribe()
            .toFlow()
    override suspend fun updateSyncedIds(id: Long, beIds: List<Int>, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {
            // Keeps only the competencies whose id appears in beIds; for example, linked ids 3, 5
            // and 8 with beIds [3, 8] remove 5, and an empty beIds removes every competency of the
            // observation.
            val competencies = competencyLazy.value.query {
                link(Competency_.observation).apply(Observation_.id equal id)
            }.find()
            // Competencies of the observation that are no longer listed are dropped
            competencyLazy.value.remove(competencies.filterNot { it.id.toInt() in beIds })
        }
    }
}
