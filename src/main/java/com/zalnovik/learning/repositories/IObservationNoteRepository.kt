/*
 * Declares the note operations on two fronts: the local store, addressed by an observation's
 * observationObId and a note's noteObId, and the portal, addressed by observationApiId and noteId.
 * Some calls take both kinds of id. Portal calls report back in different shapes: ApiLoadResult
 * around a Retrofit Response, a Flow of Responses, or a Boolean with a String.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.models.observationChecklist.observationNote.deleteNote.DeleteNoteResponse
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.AddNoteRequestBody
import com.zalnovik.learning.models.observationChecklist.observationNote.requestModel.UpdateLinkedCompetencyRequestBody
import com.zalnovik.learning.models.observationChecklist.observationNote.updateNote.UpdateLinkedCompetencyResponse
import java.io.File
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import unnamed.ApiLoadResult
import unnamed.StateMachines

/**
 * Observation notes and their attachments: stored locally and synced with the portal's observation checklist API.
 */
interface IObservationNoteRepository {
    /**
     * The result is nullable, so callers must handle getting no note back; linked competencies are
     * passed as Int ids.
     */
    suspend fun addNewNoteInDb( observationObId: Long, observationApiId: Int, note: String, hideNoteFromEmployee: Boolean, linkedCompetencies: List<Int>, uriDetails: StateMachines? ): ObservationNote?

    suspend fun deleteNote( observationObId: Long, observationApiId: Int, noteObId: Long, noteId: Long ): ApiLoadResult<Response<DeleteNoteResponse>>

    /**
     * Takes only local ids, unlike deleteNote, which also needs observationApiId and noteId.
     */
    suspend fun deleteNoteFromDb( observationObId: Long, noteObId: Long )

    /**
     * The age limit is given as a whole number of days.
     */
    suspend fun getAllAddedAttachmentsBefore(days: Int): List<ObservationNote>

    /**
     * Both the list and its entries are nullable.
     */
    suspend fun getAllAvailableAttachmentsInDb(): List<String?>?

    suspend fun getAllNotes(): List<ObservationNote>?

    suspend fun getAllNotesWithoutUserIdObservationIdNoteIdPortalCompoundKey(): List<ObservationNote>?

    suspend fun getAllPendingSyncNoteList(): List<ObservationNote>?

    suspend fun getNoteByObId(noteObId: Long): ObservationNote?

    fun getObservation(observationId: Long): Observation?

    fun getObservationByApiObservationId(observationApiId: Int): Observation?

    suspend fun getPendingSyncAddNoteList(observationObId: Long): List<ObservationNote>

    /**
     * Answers per observation, by its local ObId.
     */
    suspend fun isSyncCompletedForNoteInObservation(observationObId: Long): Boolean

    /**
     * Flow, list and items are all nullable, so collectors check at three levels.
     */
    fun observeCompetencyList(observationId: Long): Flow<List<Competency?>?>?

    fun observeNoteList(observationId: Long): Flow<List<ObservationNote?>?>?

    fun observeObservationById(observationId: Long): Flow<Observation?>?

    suspend fun refreshObservationNoteList( observationObId: Long, observationApiId: Int ): ApiLoadResult<List<ObservationNote>>

    /**
     * Takes no user or observation, so the signature alone does not narrow what is removed.
     */
    suspend fun removeObservationNotesData()

    /**
     * Reports as a Boolean with a String, not as an ApiLoadResult.
     */
    suspend fun syncPendingAddNote( note: ObservationNote, addNoteRequestBody: AddNoteRequestBody ): Pair<Boolean, String>

    /**
     * Updates a batch in one call.
     */
    suspend fun updateAllNotes(listToUpdate: List<ObservationNote>)

    /**
     * A null status is allowed here, unlike the non-null NoteSaveStatus of
     * updatePendingSyncStatusObservationNote.
     */
    suspend fun updateAttachmentSyncStatusObservationNote( pendingSyncNoteObId: Long, attachmentSyncStatus: AttachmentSyncStatus? )

    /**
     * This call suspends and also returns a Flow, so callers must collect it; the response body
     * may be null.
     */
    suspend fun updateLinkedCompetency( observationApiId: Int, noteId: Long, updateLinkedCompetencyRequestBody: UpdateLinkedCompetencyRequestBody, observationObId: Long ): Flow<Response<UpdateLinkedCompetencyResponse?>>

    /**
     * observationApiId is a Long here, though other calls take it as an Int.
     */
    suspend fun updateNotePendingStatusOfObservation( observationApiId: Long, noteSyncStatus: NoteSyncStatus? ): Boolean

    suspend fun updatePendingSyncStatusObservationNote( pendingSyncNoteObId: Long, noteSaveStatus: NoteSaveStatus )

    /**
     * Returns the same Boolean and String pair as syncPendingAddNote.
     */
    suspend fun uploadObservationAttachment( note: ObservationNote, file: File, attachmentArea: String ): Pair<Boolean, String>
}
