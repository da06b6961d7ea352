package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDeleteStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Declares storage and sync for observation attachments. Each attachment is found by its numeric
 * ObId, and attachments are grouped under a compound String key. Updates to sync, delete and save
 * status each return a Boolean. Upload and save return a Pair of Boolean and String, giving
 * callers a flag together with a text value. Every member is suspend, including the Flow-returning
 * observeAttachmentsById.
 */
interface IObservationAttachmentRepository {

    /**
     * syncedAttachmentIds holds full ObservationAttachments models, tied to both the Int
     * observationId and the compound key.
     */
    suspend fun saveObservationAttachments(
        syncedAttachmentIds: List<ObservationAttachments>,
        observationId: Int,
        userIdObservationIdPortalCompoundKey: String,
    ): Pair<Boolean, String>

    /**
     * Selects by a threshold given as a day count and returns a plain list, not a Flow.
     */
    suspend fun getAllAddedAttachmentsBefore(days: Int): List<ObservationAttachments>
    /** The user's attachments still to sync, of one observation when observationId is given (deleted ones too when asked). */
    suspend fun getAttachmentsToSync(
        userId: Long, withDeletedAttachments: Boolean, observationId: Long?, isForceRefresh: Boolean = false
    ): List<ObservationAttachments>
    /**
     * Being suspend, it may suspend before returning the Flow, which then emits lists for the
     * compound key.
     */
    suspend fun observeAttachmentsById(userIdObservationIdPortalCompoundKey: String): Flow<List<ObservationAttachments>>
    suspend fun getAttachmentByObId(attachmentObId: Long): ObservationAttachments?
    /** Reads the observation's attachments from the LMS into the store, unless some are being saved or synced. */
    suspend fun fetchNewAttachments(ids: Triple<Int?, Int?, String?>, userIdObservationIdPortalCompoundKey: String)
    suspend fun getAttachmentsByCombinedId(userIdObservationIdPortalCompoundKey: String): List<ObservationAttachments>
    suspend fun getAllUnSyncedObservationAttachments(userIdObservationIdPortalCompoundKey: String): List<ObservationAttachments>
    /**
     * Returns a Boolean flag, not the stored model.
     */
    suspend fun addAttachment(model: ObservationAttachments): Boolean
    suspend fun updateObservationAttachmentDeleteStatus(
        attachmentObId: Long, status: AttachmentDeleteStatus
    ): Boolean

    suspend fun updateObservationAttachmentSyncStatus(
        attachmentObId: Long, syncStatus: AttachmentSyncStatus
    ): Boolean

    suspend fun updateObservationAttachment(updatedAttachment: ObservationAttachments): Boolean
    /**
     * Takes a list of ObIds so several attachments are deleted in one call, returning Unit.
     */
    suspend fun deleteAllAttachmentsByObId(attachmentObIds: List<Long>)
    /**
     * Returns Strings, not attachment models.
     */
    suspend fun getAllAvailableAttachmentsInDb(): List<String>
    /**
     * Takes both the attachment model and a File, with attachmentArea as a plain String.
     */
    suspend fun uploadObservationAttachment(
        attachment: ObservationAttachments, file: File, attachmentArea: String
    ): Pair<Boolean, String>

    /**
     * Keyed by corpName and loggedInUserId, and returns Observation models rather than
     * attachments.
     */
    suspend fun getObservationsAttachments(
        corpName: String,
        loggedInUserId: Long
    ): List<Observation>

    suspend fun removeObservationAttachmentData()

    /**
     * The compound key and ObId are both required, so the update is scoped to one observation's
     * attachment.
     */
    suspend fun updateAttachmentSaveStatus(
        userIdObservationIdPortalCompoundKey: String, attachmentObId: Long, status: AttachmentSaveStatus
    ): Boolean
}
