/*
 * Keeps observation notes in step between a remote note service and the local observation store,
 * and derives each observation's overall note sync status from the state of its notes. New notes
 * are built and stored locally as PENDING_SYNC with a timestamp id. syncPendingAddNote and
 * uploadObservationAttachment later push them and save clones carrying server data.
 * refreshObservationNoteList diffs server note ids against local ones to insert, update or delete
 * rows. Each local change that succeeds (add, save, delete, attachment status) ends in
 * updateNoteSyncStatusOfObservation, so the observation's noteSyncStatus follows its notes. The
 * injected user supplies the id and portal string for compound keys, the author name and the date
 * and time formats.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteItems
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNotesAction
import com.zalnovik.learning.models.observationChecklist.observationNote.deleteNote.DeleteNoteResponse
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.AddNoteRequestBody
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.UpdateLinkedCompetencyRequestBody
import com.zalnovik.learning.models.observationChecklist.observationNote.updateNote.UpdateLinkedCompetencyResponse
import com.zalnovik.learning.services.ObservationNoteDataService

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Response

import unnamed.ApiLoadResult
import unnamed.DateUtils
import unnamed.FatalApiException
import unnamed.NetworkUtilWrapper
import unnamed.ObservationDao
import unnamed.ObservationRepositoryImpl
import unnamed.StateMachines

/**
 * Implements IObservationNoteRepository over the remote data service, the DAO and the observation
 * repository; the user fields are read on every call rather than cached.
 */
class ObservationNoteRepository @Inject constructor(
    private val observationNoteDataService: ObservationNoteDataService,
    val networkUtilWrapper: NetworkUtilWrapper,
    private val observationDao: ObservationDao,
    private val observationRepository: ObservationRepositoryImpl,
    val user: User
) : IObservationNoteRepository {
    /**
     * Used as a prefix only in the deleteNoteFromDb and isSyncCompletedForNoteInObservation log
     * lines.
     */
    private val TAG = "ObservationNoteSyncWorker"

    /**
     * Creates a note offline-first; hideNoteFromEmployee is inverted into isVisibleByEmployee.
     * Returns the stored note only when the DAO reports the write succeeded; a rejected write and
     * a thrown exception both give null, so callers cannot tell them apart.
     */
    override suspend fun addNewNoteInDb(
        observationObId: Long,
        observationApiId: Int,
        note: String,
        hideNoteFromEmployee: Boolean,
        linkedCompetencies: List<Int>,
        uriDetails: StateMachines?
    ): ObservationNote? =
        withContext(Dispatchers.IO){
            try {

                val newObservationNote = getObservationNote(
                    isVisibleByEmployee = !hideNoteFromEmployee,
                    linkedCompetencies = linkedCompetencies,
                    noteText = note,
                    uriDetails = uriDetails,
                    observationApiId = observationApiId
                )
                // The status recalculation below runs only when this returns true, so a failed
                // write leaves the observation's noteSyncStatus untouched.
                val noteSynced = observationDao.updateNote(observationObId, newObservationNote, Dispatchers.IO)
                return@withContext if (noteSynced) {
                    // getObservationNote sets no observation link, so the target read here is
                    // whatever the store call linked for observationObId.
                    val observation = newObservationNote.observation.target
                    updateNoteSyncStatusOfObservation(observation)
                    newObservationNote
                }
                else null
            } catch (e: Exception) {
                // The exception is swallowed here and the caller only sees null.
                Timber.v("ObservationNoteRepository -> (addNewNote) ${e.stackTrace}")
                null
            }
        }

    /**
     * Deletes on the server first and touches local data only when the HTTP call succeeds. A
     * non-2xx response is still wrapped in ApiLoadResult.Success, so callers must check
     * isSuccessful on the wrapped response; only thrown exceptions become ApiResultError.
     */
    override suspend fun deleteNote(
        observationObId: Long,
        observationApiId: Int,
        noteObId: Long,
        noteId: Long
    ): ApiLoadResult<Response<DeleteNoteResponse>> {
        return withContext(Dispatchers.Default) {
            try {
                val response = observationNoteDataService.deleteNote(observationApiId, noteId)
                if(response.isSuccessful){
                    observationDao.copyAttachmentWithIo(observationObId, noteObId)
                }
                ApiLoadResult.Success(response)
            } catch (e: Exception) {
                Timber.v("ObservationNoteRepository -> (deleteNote) ${e.stackTrace}")
                ApiLoadResult.ApiResultError(e, null)
            }
        }
    }

    /**
     * Local-only counterpart of deleteNote. The observation is fetched before the DAO call, and
     * that same object is passed to the status recalculation. When the observation is missing, the
     * DAO call still runs and the method returns without recalculating.
     */
    override suspend fun deleteNoteFromDb(
        observationObId: Long,
        noteObId: Long
    ) {
        try {
            val observation = observationRepository.getObservation(observationObId)
            observationDao.copyAttachmentWithIo(observationObId, noteObId)
            if (observation == null) {
                return
            }
            updateNoteSyncStatusOfObservation(observation)
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so callers cannot see that the local delete
            // failed.
            Timber.v("$TAG, ObservationNoteRepository -> (deleteNoteFromDb) ${e.message}")
        }
    }

    override suspend fun getAllAddedAttachmentsBefore(days: Int): List<ObservationNote> {
        return observationDao.loadNotesByPage(days)
    }

    override suspend fun getAllAvailableAttachmentsInDb(): List<String?>? {
        return observationRepository.getPendingUploads()
    }

    override suspend fun getAllNotes(): List<ObservationNote>? {
        return observationRepository.getAllAttachments()
    }

    override suspend fun getAllNotesWithoutUserIdObservationIdNoteIdPortalCompoundKey(): List<ObservationNote>? {
        return observationRepository.getAllItems()
    }

    override suspend fun getAllPendingSyncNoteList(): List<ObservationNote>? {
        return observationDao.loadAllNotes(Dispatchers.IO)
    }

    override suspend fun getNoteByObId(noteObId: Long): ObservationNote? {
        return observationDao.clearNoteSync(noteObId)
    }

    override fun getObservation(observationId: Long): Observation? {
        return observationRepository.getObservation(observationId)
    }

    override fun getObservationByApiObservationId(observationApiId: Int): Observation? {
        return observationRepository.getObservationByIndex(observationApiId)
    }

    override suspend fun getPendingSyncAddNoteList(observationObId: Long): List<ObservationNote> {
        return observationDao.loadNotes(observationObId, Dispatchers.IO)
    }

    /**
     * True when getPendingSyncAddNoteList returns no notes for this observation.
     */
    override suspend fun isSyncCompletedForNoteInObservation(observationObId: Long): Boolean {
        Timber.v("$TAG, ObservationNoteRepository -> (isSyncCompletedForNoteInObservation) calling")
        return getPendingSyncAddNoteList(observationObId).isEmpty()
    }

    override fun observeCompetencyList(observationId: Long): Flow<List<Competency?>?>? {
        return observationRepository.observeCompetencies(observationId)
    }

    override fun observeNoteList(observationId: Long): Flow<List<ObservationNote?>?>? {
        return observationRepository.observeNotes(observationId)
    }

    override fun observeObservationById(observationId: Long): Flow<Observation?>? {
        return observationRepository.getSyncState(observationId)
    }

    /**
     * Pulls the server note list and merges it into local storage. It skips the server entirely
     * while the observation has notes waiting to sync, so unsent local edits are not overwritten.
     * In every branch the result is the note list read back from the DAO, not the server list.
     */
    override suspend fun refreshObservationNoteList(
        observationObId: Long,
        observationApiId: Int
    ): ApiLoadResult<List<ObservationNote>> {
        return withContext(Dispatchers.Default){
            try {
                val observation = observationRepository.getObservation(observationObId)
                var newNotesList = emptyList<ObservationNote>()

                // Only SYNC_SUCCESS and NONE allow a refresh; a missing observation also skips it
                // and ends with an empty success.
                if (observation == null || (observation.noteSyncStatus != NoteSyncStatus.SYNC_SUCCESS && observation.noteSyncStatus != NoteSyncStatus.NONE)) {
                    // notes still waiting for sync are not refreshed from the server
                } else {
                    Timber.v("ObservationNoteRepository -> (refreshObservationNoteList) refreshing data")

                    val existingNotes = observation.observationNote.toList()
                    // body() is null on a non-2xx response, which leaves newNotesList empty and
                    // falls through to the local re-read below.
                    val apiResponse = observationNoteDataService.getObservationNoteList(observationApiId).body()

                    if (apiResponse != null) {
                        // Only the first noteListData entry is used; any further entries are
                        // ignored.
                        val apiNotes = apiResponse.noteListData.getOrNull(0)?.noteItems ?: emptyList()
                        val apiNoteObIds = apiNotes.map { it.note.id.toLong() }
                        val allNotesObId = observation.observationNote.map { it.noteIdLong }
                        // Example: local ids [1, 2, 3] and server ids [2, 3, 4] give updated [2,
                        // 3], new [4] and deleted [1].
                        val updatedNotes = allNotesObId.intersect(apiNoteObIds.toSet()).toList()
                        val newNotes = apiNoteObIds.minus(allNotesObId.toSet()).toList()
                        val deletedNotes = allNotesObId.minus(apiNoteObIds.toSet()).toList()

                        val updatedNotesList = mutableListOf<ObservationNote>()
                        // Deleted ids are filtered again, so only fully synced local notes are
                        // removed; unsynced local notes survive even when the server lacks them.
                        val deletedNotesList = getNotesToDelete(existingNotes, deletedNotes)

                        updatedNotesList.addAll(getUpdatedNotes(updatedNotes, existingNotes, apiNotes))
                        updatedNotesList.addAll(getNewNotes(newNotes, apiNotes, observation))

                        if (deletedNotesList.isNotEmpty()) {
                            observationDao.deleteAll(deletedNotesList)
                        }
                        newNotesList = updatedNotesList
                    }
                }

                if (newNotesList.isNotEmpty()) {
                    // Updated and new notes go through the same save call; updated ones carry
                    // their existing entity id from getUpdatedNotes, and new ones carry 0.
                    observationDao.saveNotes(observationObId, newNotesList, Dispatchers.IO)
                }

                // The returned list comes from the DAO call for the observation's local id, or is
                // empty when the observation is null.
                val observationWithNotes = observation?.let { observationDao.clearNotes(it.id, Dispatchers.IO) }
                ApiLoadResult.Success(observationWithNotes?.ifEmpty { emptyList() } ?: emptyList())

            } catch (fa: FatalApiException){
                val observationWithNotes = observationRepository.getObservation(observationObId)?.let {
                    observationDao.clearNotes(it.id, Dispatchers.IO)
                }
                ApiLoadResult.Success(observationWithNotes?.ifEmpty { emptyList() } ?: emptyList())
            } catch (e: Exception) {
                // Any other failure becomes an error result with no payload.
                ApiLoadResult.ApiResultError(e, null)
            }
        }
    }

    /**
     * Passes the current user's id and portal string to the DAO, so the call is scoped to that
     * user and portal.
     */
    override suspend fun removeObservationNotesData() {
        observationDao.updateNoteTitle(user.id, user.portalString)
    }

    /**
     * Pushes one locally created note to the server. Success needs an HTTP 2xx, a body status of
     * 201 and createdRecords above 0. The second value in the pair is always empty.
     */
    override suspend fun syncPendingAddNote(
        note: ObservationNote,
        addNoteRequestBody: AddNoteRequestBody
    ): Pair<Boolean, String> {
        return try {
            val observationApiId = note.observation.target.observationId
            val postNoteResponse =
                observationNoteDataService.addNewNote(observationApiId, addNoteRequestBody)

            if (postNoteResponse.isSuccessful
                && postNoteResponse.body()?.status == 201L
                && (postNoteResponse.body()?.createdRecords ?: 0L) > 0L
                && postNoteResponse.body() != null
            ) {
                val addedNotesData = postNoteResponse.body()?.addNoteData?.getOrNull(0)

                addedNotesData?.fields?.let {
                    // The clone takes the server's note id and actions and marks both the note and
                    // its attachment as synced. updateNote then saves it and recalculates the
                    // observation status.
                    note.cloneNote(
                        noteIdLong = it.noteId,
                        noteSaveStatus = NoteSaveStatus.COMPLETED_SYNC,
                        actions = addedNotesData.actions.map { action ->
                            ObservationNotesAction.valueOf(action)
                        },
                        attachmentSyncStatus = AttachmentSyncStatus.SYNC_COMPLETED
                    ).let { updatedNote ->
                        updateNote(updatedNote)
                        // A non-local return from the let block, so the line below is reached only
                        // when the response carried no fields.
                        return true to ""
                    }
                }
                // Reports success even though the local note keeps its pending status when the
                // server returned no fields.
                return true to ""
            }
            false to ""
        } catch (e: Exception) {
            false to ""
        }
    }

    /**
     * Writes the given notes through the DAO as-is; no observation status is recalculated here.
     */
    override suspend fun updateAllNotes(listToUpdate: List<ObservationNote>) {
        observationDao.insertNotes(listToUpdate)
    }

    /**
     * Sets the attachment status and, only if the DAO reports a change, reloads the note and
     * recalculates its observation's status from the note's observation link.
     */
    override suspend fun updateAttachmentSyncStatusObservationNote(
        pendingSyncNoteObId: Long,
        attachmentSyncStatus: AttachmentSyncStatus?
    ) {
        val isAttachmentSyncUpdated = observationDao.setAttachmentSyncStatus(
            pendingSyncNoteObId, attachmentSyncStatus, Dispatchers.IO
        )

        if (isAttachmentSyncUpdated) {
            getNoteByObId(pendingSyncNoteObId)?.let { attachmentPendingNote ->
                attachmentPendingNote.observation?.target?.let {
                    updateNoteSyncStatusOfObservation(it)
                }
            }
        }

    }

    /**
     * Returns a cold flow, so the remote call and the local write run only when a collector starts
     * collecting.
     */
    override suspend fun updateLinkedCompetency(
        observationApiId: Int,
        noteId: Long,
        updateLinkedCompetencyRequestBody: UpdateLinkedCompetencyRequestBody,
        observationObId: Long
    ): Flow<Response<UpdateLinkedCompetencyResponse?>> {
        // The remote call runs before the local status is read, so the status check reflects the
        // state at the moment the response arrives.
        return flow<Response<UpdateLinkedCompetencyResponse?>> {
            try {
                val response = observationNoteDataService.updateLinkedCompetencies(
                    observationApiId,
                    noteId,
                    updateLinkedCompetencyRequestBody
                )
                // A null status, for example when the observation is not found, also passes the
                // check. The synced ids are written only when the response is successful.
                val syncStatus = getObservation(observationObId)?.noteSyncStatus
                if (response.isSuccessful
                    && syncStatus != NoteSyncStatus.SYNC_PENDING
                    && syncStatus != NoteSyncStatus.SYNC_FAILED
                    && syncStatus != NoteSyncStatus.SYNC_IN_PROGRESS){
                    // first() throws when updateNoteRequestFields is empty. The catch below then
                    // logs it and rethrows it to the collector.
                    val addedCompetencies = updateLinkedCompetencyRequestBody.data.updateNoteRequestFields.first().addedCompetencyIds
                    // Stores the competency ids from the first request entry against the server
                    // note id.
                    observationDao.updateSyncedIds(noteId, addedCompetencies, Dispatchers.IO)
                }
                // Emitted only when no exception occurred. Collectors receive the exception
                // otherwise.
                emit(response as Response<UpdateLinkedCompetencyResponse?>)
            } catch (e: Exception) {
                Timber.v("ObservationNoteRepository -> (updateLinkedCompetency) ${e.stackTrace}")
                throw e
            }
        }
    }

    /**
     * Saves the note and recalculates the status of the observation read from the note's link. The
     * link must be set on the instance passed in, which is why uploadObservationAttachment copies
     * the target onto its clone first.
     */
    suspend fun updateNote(updatedNote: ObservationNote) {
        val isSaved = observationRepository.saveNote(updatedNote)
        if (isSaved) {
            val relatedObservation = updatedNote.observation.target
            updateNoteSyncStatusOfObservation(relatedObservation)
            return
        }
        return
    }

    /**
     * Forwards the id and status to the DAO unchanged; the Boolean is the DAO's own result.
     */
    override suspend fun updateNotePendingStatusOfObservation(
        observationApiId: Long,
        noteSyncStatus: NoteSyncStatus?
    ): Boolean {
        return observationDao.updateNoteSyncStatus(
            observationApiId, noteSyncStatus, Dispatchers.IO
        )
    }

    override suspend fun updatePendingSyncStatusObservationNote(
        pendingSyncNoteObId: Long,
        noteSaveStatus: NoteSaveStatus
    ) {
        // Changes only the note's save status; it does not recalculate the observation status.
        observationRepository.saveNoteStatus(pendingSyncNoteObId, noteSaveStatus, Dispatchers.IO)
    }

    /**
     * Uploads a note's file and records the outcome on the note. A missing fileName is sent as an
     * empty string. Success requires a non-null result pair and at least one data entry in the
     * response body.
     */
    override suspend fun uploadObservationAttachment(
        note: ObservationNote,
        file: File,
        attachmentArea: String
    ): Pair<Boolean, String> {
        val uploadedAttachmentDetail = observationNoteDataService.uploadObservationAttachment(
            note.fileName ?: "",
            file,
            attachmentArea
        )

        val postAttachmentResponse = uploadedAttachmentDetail?.second
        val attachmentResponse = postAttachmentResponse?.body()
        val attachmentData = attachmentResponse?.data?.firstOrNull()
        return if (uploadedAttachmentDetail != null && attachmentData != null) {
            // On success the clone takes the server's display name, file path and attachment id in
            // place of the local ones.
            note.cloneNote(
                fileName = attachmentData.displayName,
                attachmentUrl = attachmentData.filePath,
                attachmentId = attachmentData.attachmentId.toLong(),
                attachmentSyncStatus = AttachmentSyncStatus.SYNC_COMPLETED,
            ).let { updatedNote ->
                updatedNote.observation.target = note.observation.target
                updateNote(updatedNote)
                true to ""
            }
        } else {
            // Any failed or empty upload marks the attachment SYNC_FAILED, which counts toward a
            // SYNC_FAILED observation status when the note is an offline one.
            note.cloneNote(attachmentSyncStatus = AttachmentSyncStatus.SYNC_FAILED).let { updatedNote ->
                updateNote(updatedNote)
            }

            val errMessage =
                attachmentResponse?.validations?.let { validationList ->
                    if (validationList.isNotEmpty()) {
                        // Only the first validation message is returned; an absent or empty list
                        // gives an empty string.
                        validationList.getOrNull(0)?.message
                    } else null
                }
            false to (errMessage ?: "")
        }
    }

    /**
     * Maps server notes that have no local counterpart into new entities. obId 0 marks them as
     * new, and they carry no local attachment path. An id with no matching server item, or an item
     * that maps to null, is dropped.
     */
    private fun getNewNotes(
        newNotes: List<Long>,
        apiNotes: List<NoteItems>,
        observation: Observation?
    ): Collection<ObservationNote> {
        val newNotesList = mutableListOf<ObservationNote>()
        if (newNotes.isNotEmpty()) {
            newNotes.forEach { noteObId ->
                apiNotes.firstOrNull { it.note.id.toLong() == noteObId }
                    ?.let { apiNote ->
                        apiNote.mapToEntity(
                            attachmentPath = null,
                            dateUploaded = apiNote.note.date,
                            dateDownloaded = null,
                            attachmentDownloadStatus = AttachmentDownloadStatus.NONE,
                            userIdObservationIdPortalCompoundKey = "${user.id}_${observation?.observationId ?: 0}_${user.portalString}",
                            isUploadedInOnline = true,
                            userDateFormat = user.dateFormat,
                            userTimeFormat = user.timeFormat,
                            obId = 0L
                        )?.let { newNotesList.add(it) }
                    }
            }
        }
        return newNotesList
    }

    /**
     * Picks the local notes to remove for ids the server no longer lists. A note qualifies only if
     * its save status is COMPLETED_SYNC and its attachment status is SYNC_COMPLETED. For each id
     * only the first matching note is taken.
     */
    private fun getNotesToDelete(
        existingNotes: List<ObservationNote>,
        deletedNotes: List<Long>
    ): List<ObservationNote> {
        val londObIdIndex: MutableList<ObservationNote> = ArrayList<ObservationNote>()
        deletedNotes.forEach {
            val observationNoteInCompletedStatus = existingNotes.firstOrNull { note ->
                note.noteIdLong == it
                        && note.noteSaveStatus == NoteSaveStatus.COMPLETED_SYNC
                        && note.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED
            }
            if (observationNoteInCompletedStatus != null)
                londObIdIndex.add(observationNoteInCompletedStatus)
        }
        return londObIdIndex
    }

    /**
     * Builds a new local note before it reaches the server. noteIdLong holds the current epoch
     * seconds as a temporary id until syncPendingAddNote saves a clone with the server id; noteId
     * is 0 until then.
     */
    private fun getObservationNote(
        isVisibleByEmployee: Boolean,
        linkedCompetencies: List<Int>,
        noteText: String,
        timeStamp: String = "",
        uriDetails: StateMachines?,
        observationApiId: Int
    ): ObservationNote {
        val date = DateUtils.currentEpochSeconds()
        val author =
            ObservationNote.AuthorDetail(0, "${user.lastName}, ${user.firstName}", "", "")
        val observationNotesActions: List<ObservationNotesAction> =
            listOf(
                ObservationNotesAction.Edit,
                ObservationNotesAction.LinkCompetencies,
                ObservationNotesAction.Delete
            )
        val noteSaveStatus = NoteSaveStatus.PENDING_SYNC
        // Network availability is captured once at creation and stored in isUploadedInOnline, and
        // the status recalculation counts only notes where that flag is false.
        val isUploadedInOnline = networkUtilWrapper.isNetworkAvailable()
        // The compound key here uses the server observation id, matching the form getNewNotes
        // builds for server notes.
        val appProvidedId =
            "${user.id}_${observationApiId}_${user.portalString}"
        // The attachment fields below are set only when attachment details are given; without them
        // they stay null and the attachment status is NONE.
        val attachmentSyncStatus =
            if (uriDetails != null) AttachmentSyncStatus.SYNC_PENDING
            else AttachmentSyncStatus.NONE
        val attachmentDownloadStatus = AttachmentDownloadStatus.NONE
        val uri = uriDetails?.uri
        // Falls back to name when fileName is null.
        val displayName = uriDetails?.fileName ?: uriDetails?.name
        // The attachment id is also epoch seconds until the upload returns the server's id.
        val attachmentId = if (uriDetails != null) DateUtils.currentEpochSeconds() else null
        val dateUploaded = if (uriDetails != null)
            DateUtils.getStartOfDayCalendar(Locale.getDefault()).time else null
        val dateDownloaded = if (uriDetails != null)
            DateUtils.getStartOfDayCalendar(Locale.getDefault()).time else null
        // isMOVFormatAndNotTranscoded is true when an attachment is present and null otherwise,
        // never false.
        val uploadedLocally = if (uriDetails != null) true else null
        // date comes from timeStamp, which no caller in this class passes, so it is an empty
        // string here.
        return ObservationNote(
            noteId = 0,
            noteIdLong = date,
            isVisible = true,
            isVisibleByEmployee = isVisibleByEmployee,
            linkedCompetencies = linkedCompetencies,
            author = author,
            date = timeStamp,
            noteSaveStatus = noteSaveStatus,
            actions = observationNotesActions,
            text = noteText,
            fileName = displayName,
            attachmentUrl = null,
            attachmentPath = uri,
            attachmentId = attachmentId,
            dateUploaded = dateUploaded,
            dateDownloaded = dateDownloaded,
            attachmentSyncStatus = attachmentSyncStatus,
            attachmentDownloadStatus = attachmentDownloadStatus,
            userIdObservationIdPortalCompoundKey = appProvidedId,
            isUploadedInOnline = isUploadedInOnline,
            isMOVFormatAndNotTranscoded = uploadedLocally
        )
    }

    /**
     * Rebuilds local notes from their server versions while keeping the local attachment path,
     * dates, download status, compound key, online flag and entity id. Ids with no local note or
     * no server item are skipped.
     */
    private fun getUpdatedNotes(
        notesToUpdate: List<Long>,
        existingNotes: List<ObservationNote>,
        apiNotes: List<NoteItems>?,
    ): List<ObservationNote> {
        val updatedNotes = mutableListOf<ObservationNote>()
        if (notesToUpdate.isNotEmpty()) {
            notesToUpdate.forEach { noteObId ->
                existingNotes.firstOrNull { it.noteIdLong == noteObId }
                    ?.let { noteToUpdate ->
                        apiNotes?.firstOrNull { it.note.id.toLong() == noteObId }
                            ?.let { apiNote ->
                                apiNote.mapToEntity(
                                    attachmentPath = noteToUpdate.attachmentPath,
                                    dateUploaded = noteToUpdate.dateUploaded,
                                    dateDownloaded = noteToUpdate.dateDownloaded,
                                    attachmentDownloadStatus = noteToUpdate.attachmentDownloadStatus,
                                    userIdObservationIdPortalCompoundKey = noteToUpdate.userIdObservationIdPortalCompoundKey,
                                    isUploadedInOnline = noteToUpdate.isUploadedInOnline,
                                    userDateFormat = user.dateFormat,
                                    userTimeFormat = user.timeFormat,
                                    obId = noteToUpdate.id
                                )?.let { updatedNotes.add(it) }
                            }
                    }
            }
        }
        return updatedNotes
    }

    /**
     * Derives the observation status with the priority failed, then in progress, then pending,
     * then success. Only notes whose isUploadedInOnline is exactly false count; true and null are
     * ignored. The first note that is not COMPLETED_SYNC triggers scans of all notes, and the loop
     * then either returns or breaks, so it never moves on to a second note. If every note is
     * COMPLETED_SYNC, or the list is empty, the result is SYNC_SUCCESS. Example: A completed, and
     * B offline with a PENDING_SYNC save status and a SYNC_FAILED attachment, gives SYNC_FAILED,
     * because the failed scan runs first.
     */
    private suspend fun updateNoteSyncStatusOfObservation(observation: Observation) {
        val notes = observation.observationNote.toList()
        for (note in notes) {
            if (note.noteSaveStatus == NoteSaveStatus.COMPLETED_SYNC) {
                continue
            }
            for (attachmentIssueNote in notes) {
                // any one of the note or its attachment is in sync failed state
                if (
                    attachmentIssueNote.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED
                    || attachmentIssueNote.noteSaveStatus == NoteSaveStatus.SYNC_FAILED
                ) {
                    // allow action only if note is not uploaded
                    if (attachmentIssueNote.isUploadedInOnline == false) {
                        // Each status write is skipped when the observation already holds that
                        // status, which avoids a redundant save.
                        if (observation.noteSyncStatus == NoteSyncStatus.SYNC_FAILED) {
                            return
                        }
                        updateObservationSyncStatus(observation, NoteSyncStatus.SYNC_FAILED)
                        return
                    }
                }
            }
            for (attachmentIssueNote in notes) {
                // if notes are pending in process
                if (attachmentIssueNote.attachmentSyncStatus == AttachmentSyncStatus.SYNC_IN_PROGRESS
                    && attachmentIssueNote.isUploadedInOnline == false
                ) {
                    if (observation.noteSyncStatus == NoteSyncStatus.SYNC_IN_PROGRESS) {
                        return
                    }
                    updateObservationSyncStatus(
                        observation,
                        NoteSyncStatus.SYNC_IN_PROGRESS
                    )
                    return
                }
            }
            for (attachmentIssueNote in notes) {
                // if any note is having pending status for add note/attachment
                if ((attachmentIssueNote.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING
                            || attachmentIssueNote.noteSaveStatus == NoteSaveStatus.PENDING_SYNC)
                    && attachmentIssueNote.isUploadedInOnline == false
                ) {
                    if (observation.noteSyncStatus == NoteSyncStatus.SYNC_PENDING) {
                        return
                    }
                    updateObservationSyncStatus(
                        observation,
                        NoteSyncStatus.SYNC_PENDING
                    )
                    return
                }
            }
            // A non-completed note exists but no offline note matched any rule, so the
            // observation is treated as synced.
            break
        }

        if (observation.noteSyncStatus == NoteSyncStatus.SYNC_SUCCESS) {
            return
        }
        updateObservationSyncStatus(
            observation,
            NoteSyncStatus.SYNC_SUCCESS
        )
    }

    /**
     * Sets the status on the given in-memory object and then hands that object to
     * observationRepository.isObservationSynced. A null observation skips the assignment and
     * passes null through.
     */
    private suspend fun updateObservationSyncStatus(
        observation: Observation?,
        noteSyncStatus: NoteSyncStatus
    ) {
        observation?.noteSyncStatus = noteSyncStatus
        observationRepository.isObservationSynced(observation)
    }

}
