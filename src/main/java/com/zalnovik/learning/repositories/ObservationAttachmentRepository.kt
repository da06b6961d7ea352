/*
 * Keeps locally stored observation attachments in step with the checklist service and derives each
 * observation's overall attachment sync status from its attachment rows. Reads and writes go
 * through the DAO. Server lists are fetched through the service and merged by attachment id:
 * shared ids are updated, server-only ids are inserted and local-only ids are dropped once fully
 * synced. Most writes that change an attachment's save or sync status then call
 * updateAttachmentSyncStatusOfObservation, which reruns a priority chain over all rows of that
 * compound key. The key string is split by parseCompoundKey into a user id, an observation index
 * and a portal, any of which may be null, and several methods return early on null parts.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDeleteStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusForObservation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentWrapperApiModel
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.services.ObservationChecklistService

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

import unnamed.parseCompoundKey
import unnamed.ObservationDao
import unnamed.ObservationRepositoryImpl

/**
 * Repository behind IObservationAttachmentRepository. The injected user supplies the id and portal
 * for bulk removal, and its id decides whether a server attachment counts as added by the current
 * user.
 */
class ObservationAttachmentRepository @Inject constructor(
    private val observationChecklistService: ObservationChecklistService,
    private val observationDao: ObservationDao,
    private val observationRepository: ObservationRepositoryImpl,
    private val user: User
) : IObservationAttachmentRepository{

    override suspend fun getAllUnSyncedObservationAttachments(userIdObservationIdPortalCompoundKey: String): List<ObservationAttachments> {
       return  observationDao.getUnsyncedObservationAttachments(userIdObservationIdPortalCompoundKey, Dispatchers.IO)
    }

    // The user's attachments not yet uploaded or saved (of the observation with this local id when given); those being
    // deleted only when asked.
    override suspend fun getAttachmentsToSync(
        userId: Long, withDeletedAttachments: Boolean, observationId: Long?, isForceRefresh: Boolean
    ): List<ObservationAttachments> {
        // The argument is a local id and is resolved to the observation's server id. If no
        // observation is found, or it has no server id, the method returns an empty list instead
        // of querying with null. A null observationId passes null straight to the DAO.
        val observationApiId = observationId?.let { observationRepository.getObservation(it)?.observationId ?: return emptyList() }
        // Rows marked DELETE_IN_PROGRESS are dropped unless withDeletedAttachments is true.
        return observationDao.getUnsyncedAttachmentsOfUser(userId, observationApiId, Dispatchers.IO).filter {
            withDeletedAttachments || it.attachmentDeleteStatus != AttachmentDeleteStatus.DELETE_IN_PROGRESS
        }
    }

    override suspend fun deleteAllAttachmentsByObId(attachmentObIds: List<Long>) {
        // The key is read before the delete because the rows can no longer be looked up
        // afterwards. Only the first id is used, so every id in the list is expected to share one
        // compound key. An empty list leaves the key null: the DAO delete still runs, but no
        // status refresh follows.
        val userIdObservationIdPortalCompoundKey = attachmentObIds.firstOrNull()?.let {
            observationDao.getAttachmentByObId(it)
        }?.userIdObservationIdPortalCompoundKey
        // Rows go first, so the status recomputation below sees only the remaining attachments.
        observationDao.deleteAttachmentsByObIds(attachmentObIds)
        userIdObservationIdPortalCompoundKey?.let {
            updateAttachmentSyncStatusOfObservation(it)
        }
    }

    override suspend fun getAllAddedAttachmentsBefore(days: Int): List<ObservationAttachments> {
       return observationDao.getAddedAttachmentsBefore(days, Dispatchers.IO)
    }

    override suspend fun getAllAvailableAttachmentsInDb(): List<String> {
        return observationDao.getUniqueCombinedObservationIds()
    }

    override suspend fun getObservationsAttachments(
        corpName: String,
        loggedInUserId: Long
    ): List<Observation> {
        return observationDao.getAllNotes(loggedInUserId, corpName, Dispatchers.IO)
    }

    /**
     * Removes the observations stored for the injected user's id and portal.
     */
    override suspend fun removeObservationAttachmentData() {
        observationDao.deleteObservationsByUser(user.id, user.portalString)
    }

    override suspend fun getAttachmentByObId(attachmentObId: Long): ObservationAttachments? =
        observationDao.getAttachmentByObId(attachmentObId)

    override suspend fun getAttachmentsByCombinedId(userIdObservationIdPortalCompoundKey: String): List<ObservationAttachments> =
        observationDao.getAttachmentsByCombinedId(userIdObservationIdPortalCompoundKey)

    override suspend fun observeAttachmentsById(userIdObservationIdPortalCompoundKey: String): Flow<List<ObservationAttachments>> {
        // The parsed triple and the raw key are both passed on. fetchNewAttachments needs the
        // numeric parts, and the DAO queries use the raw string.
        val idsTriple = userIdObservationIdPortalCompoundKey.parseCompoundKey()
        // The network fetch and merge finish before the flow is returned, so the caller suspends
        // for the round trip. The first emission then already holds the merged rows.
        fetchNewAttachments(
            idsTriple,
            userIdObservationIdPortalCompoundKey
        )
        return observationDao.observeAllAttachments(Dispatchers.IO, userIdObservationIdPortalCompoundKey)
    }

    override suspend fun fetchNewAttachments(
        ids: Triple<Int?, Int?, String?>,
        userIdObservationIdPortalCompoundKey: String
    ) {
        val (userId, observationObId, _) = ids
        // The portal part is ignored here. Without a user id or observation index there is nothing
        // to fetch, and the database is left untouched.
        if (userId == null || observationObId == null) return

        // The middle part of the key is an index, resolved to the stored observation to get its
        // server-side id.
        val observation = observationRepository.getObservationByIndex(observationObId)
        val localAttachments =
            getAttachmentsByCombinedId(userIdObservationIdPortalCompoundKey)
        val isSomeAttachmentsInProgress = localAttachments.any {
            (it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_IN_PROGRESS ||
                    it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_IN_PROGRESS)
        }

        // While any local row is still saving or syncing, the server list is not merged. Otherwise
        // the merge could overwrite or delete a row whose transfer has not finished.
        if (isSomeAttachmentsInProgress) return
        val observationId = observation?.observationId
        // observationId is null when no observation matched the index, and it is passed to the
        // service unchanged. A null response or null data leaves the database as it is.
        val attachmentsList = observationChecklistService.getObservationAttachments(observationId)?.data
        if(attachmentsList != null){
            updateDatabase(attachmentsList,userIdObservationIdPortalCompoundKey)
        }
    }

    override suspend fun addAttachment(model: ObservationAttachments): Boolean {
        // The key is parsed twice: the second part is the observation index and the first part is
        // the user id, both handed to the DAO save.
        val observationId = model.userIdObservationIdPortalCompoundKey.parseCompoundKey().let { it.second }
        val userId = model.userIdObservationIdPortalCompoundKey.parseCompoundKey().let { it.first }
        val saved = observationDao.saveObservationAttachment(
            model,
            observationId,
            userId,
            Dispatchers.IO
        )

        // A successful save marks the owning observation SYNC_PENDING through
        // updateObservationStatus, which looks the row up again by model.id. The result is false
        // when the save fails or that lookup finds nothing, and true without any status write when
        // the row is isUploadedInOnline.
        return if (saved) {
            updateObservationStatus(
                model.id,
                AttachmentSyncStatusForObservation.SYNC_PENDING
            )
        } else false
    }

    private suspend fun updateStatus(
        observationStatus: AttachmentSyncStatusForObservation?,
        observation: Observation?
    ): Boolean {
        // A null status returns false before any write. Otherwise the status is set on the
        // observation and the DAO's result is returned.
        observation?.attachmentSyncStatus = observationStatus ?: return false
        return observationDao.updateObservationStatus(observation)
    }

    /**
     * Merges one observation's server attachment list into the database. Example: database ids {1,
     * 2, 3} and server ids {2, 3, 4} give updates for {2, 3}, an insert for {4} and a delete
     * candidate {1}. The candidate is removed only if it is SYNC_COMPLETED and SAVE_SUCCESS.
     */
    private suspend fun updateDatabase(
        serverAttachments: List<ObservationAttachmentWrapperApiModel.ObservationAttachmentApiModel>,
        userIdObservationIdPortalCompoundKey: String
    ) {
        //  Attachments from Database
        val allAttachmentsFromDatabase = observationDao.getAttachmentsByCombinedId(userIdObservationIdPortalCompoundKey)

        //  Attachment IDs from both Database and Server
        val dbAttachmentIds =
            allAttachmentsFromDatabase.map { it.attachmentId }
        // Server ids are converted to Long so they compare equal to the stored attachmentId
        // values.
        val apiAttachmentIds = serverAttachments.map { it.attachmentId.toLong() }

        //  Attachments to Update, to Add, and to Delete
        val attachmentsToUpdate = dbAttachmentIds.intersect(apiAttachmentIds.toSet()).toList()
        val newAttachments = apiAttachmentIds.minus(dbAttachmentIds.toSet()).toList()
        // Local rows whose id the server no longer lists. A row without a server id also lands
        // here with a null id, and getAttachmentsToDelete then filters it by status.
        val attachmentsToDelete = dbAttachmentIds.minus(apiAttachmentIds.toSet()).toList()

        val allAttachments: MutableList<ObservationAttachments> = mutableListOf()

        // Update or Add Attachments
        val updateAttachments = getUpdatedAttachments(attachmentsToUpdate, allAttachmentsFromDatabase,serverAttachments)
        allAttachments.addAll(updateAttachments)
        val newAttachmentsList = getNewAttachments(newAttachments, serverAttachments, userIdObservationIdPortalCompoundKey)
        allAttachments.addAll(newAttachmentsList)
        val deleteAttachments = getAttachmentsToDelete(allAttachmentsFromDatabase,attachmentsToDelete)
        val deleteAttachmentsIds = deleteAttachments.map{
            it.id
        }
        // Deletes run before the save. The merged list only holds ids present on the server, so it
        // never re-adds a deleted row.
        observationDao.deleteAttachmentsByObIds(deleteAttachmentsIds)
        // Save all updated and new attachments
        observationDao.saveAllAttachments(
            allAttachments,
            Dispatchers.IO
        )
        // The row set has changed, so the observation's aggregate status is recomputed from the
        // merged rows.
        updateAttachmentSyncStatusOfObservation(userIdObservationIdPortalCompoundKey)
    }

    // Only attachments that are fully synced and saved are removed locally
    private fun getAttachmentsToDelete(
        allAttachmentsFromDatabase: List<ObservationAttachments>,
        attachmentsToDelete: List<Long?>
    ): List<ObservationAttachments> {
        val deleteAttachments = mutableListOf<ObservationAttachments>()
        attachmentsToDelete.forEach { id ->
            allAttachmentsFromDatabase.firstOrNull {
                // firstOrNull takes at most one row per id, so if two rows share an id only the
                // first matching one is removed.
                it.attachmentId == id &&
                        it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED &&
                        it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_SUCCESS
            }?.let {
                deleteAttachments.add(it)
            }
        }
        return deleteAttachments
    }

    private fun getNewAttachments(
        attachmentsToAdd: List<Long?>,
        serverAttachments: List<ObservationAttachmentWrapperApiModel.ObservationAttachmentApiModel>,
        userIdObservationIdPortalCompoundKey: String
    ): List<ObservationAttachments> {
        val newAttachments = mutableListOf<ObservationAttachments>()
        if (attachmentsToAdd.isNotEmpty()) {
            attachmentsToAdd.forEach { serverAttachmentId ->
                serverAttachments.firstOrNull {
                    // Builds a new entity from the server data: an empty path, 0L where the update
                    // path passes the existing row id, SYNC_COMPLETED, download status NONE and a
                    // trailing null. It is marked as the current user's own when addedByUserId
                    // equals the injected user's id.
                    it.attachmentId.toLong() == serverAttachmentId
                }
                    ?.let { apiAttachment ->
                        newAttachments.add(
                            apiAttachment.mapToEntity(
                                "",
                                apiAttachment.addedByUserId == user.id,
                                userIdObservationIdPortalCompoundKey,
                                0L,
                                AttachmentSyncStatus.SYNC_COMPLETED,
                                AttachmentDownloadStatus.NONE,
                                null
                            )
                        )
                    }
            }
        }
        return newAttachments
    }

    private fun getUpdatedAttachments(
        attachmentsToUpdate: List<Long?>,
        allAttachmentsFromDatabase: List<ObservationAttachments>,
        serverAttachments: List<ObservationAttachmentWrapperApiModel.ObservationAttachmentApiModel>
    ): List<ObservationAttachments> {

        val updateAttachments = mutableListOf<ObservationAttachments>()

        if (attachmentsToUpdate.isNotEmpty()) {
            attachmentsToUpdate.forEach { id ->
                val observationDbAttachment = allAttachmentsFromDatabase.firstOrNull { it.attachmentId == id }
                // An id from the intersection is normally found on both sides; if either lookup
                // misses, that id is skipped.
                val apiAttachment = serverAttachments.firstOrNull { it.attachmentId.toLong() == id }

                if (observationDbAttachment != null && apiAttachment != null) {
                    // Server data replaces the row, but the local file path, compound key and row
                    // id are carried over. Sync status is reset to SYNC_COMPLETED and download
                    // status to NONE.
                    updateAttachments.add(
                        apiAttachment.mapToEntity(
                            observationDbAttachment.attachmentPath ?: "",
                            apiAttachment.addedByUserId == user.id,
                            observationDbAttachment.userIdObservationIdPortalCompoundKey,
                            observationDbAttachment.id,
                            AttachmentSyncStatus.SYNC_COMPLETED,
                            AttachmentDownloadStatus.NONE
                        )
                    )
                }
            }
        }
        return updateAttachments
    }

    private suspend fun updateObservationWithCombinedId(
        userIdObservationIdPortalCompoundKey: String,
        observationStatus: AttachmentSyncStatusForObservation?
    ): Boolean {
        // All three parts are required here, so a key without a portal returns false.
        // updateAttachmentSyncStatusOfObservation accepts a null portal.
        val (userId, observationId, portalString) = userIdObservationIdPortalCompoundKey.parseCompoundKey()
        // Early return if any part of the triple is null
        if (userId == null || observationId == null || portalString == null) {
            return false
        } else {
            val observation = observationDao.getObservation(userId, observationId, portalString)
            return updateStatus(observationStatus, observation)
        }

    }

    /**
     * Derives the observation's status from its rows in priority order: all SAVE_SUCCESS gives
     * SYNC_SUCCESS, then any failed row gives SYNC_FAILED, then in progress, then pending. The
     * last three only count rows not isUploadedInOnline. If no rule matches, the status is left
     * unchanged. With no rows at all, all() is true, so the observation becomes SYNC_SUCCESS.
     */
    private suspend fun updateAttachmentSyncStatusOfObservation(userIdObservationIdPortalCompoundKey: String) {
        val (userId, observationId, portalString) = userIdObservationIdPortalCompoundKey.parseCompoundKey().let { it }

        // Early return if the user id or observation id is null
        if (userId == null || observationId == null) {
            return
        } else {
            val allAttachmentsFromDatabase =
                getAttachmentsByCombinedId(userIdObservationIdPortalCompoundKey)

            // A null portal leaves the observation null. Every "already has this status"
            // comparison then differs, so the write always happens.
            val observationObservation = portalString?.let {
                observationDao.getObservation(userId, observationId, it)
            }

            // If every row is saved but the observation already shows SYNC_SUCCESS, control falls
            // through to the later rules. Example: all rows SAVE_SUCCESS, one SYNC_FAILED and not
            // uploaded online, observation SYNC_SUCCESS: the failed rule then sets SYNC_FAILED.
            if (allAttachmentsFromDatabase.all { it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_SUCCESS }
                && observationObservation?.attachmentSyncStatus != AttachmentSyncStatusForObservation.SYNC_SUCCESS) {
                // The DAO update is keyed by observation index and user id only; the portal is not
                // passed.
                observationDao.updateAttachmentSyncStatusForObservation(
                    observationId,
                    AttachmentSyncStatusForObservation.SYNC_SUCCESS,
                    userId
                )
                return
            }

            allAttachmentsFromDatabase.firstOrNull {
                (it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED || it.attachmentSaveStatus == AttachmentSaveStatus.SAVE_FAILED) && !it.isUploadedInOnline
            }?.let {
                // When the observation already holds the status a rule would set, no write happens.
                // A matching row still stops the later checks, so no lower rule replaces its status.
                if (observationObservation?.attachmentSyncStatus != AttachmentSyncStatusForObservation.SYNC_FAILED) {
                    observationDao.updateAttachmentSyncStatusForObservation(
                        observationId,
                        AttachmentSyncStatusForObservation.SYNC_FAILED,
                        userId
                    )
                }
                return
            }

            allAttachmentsFromDatabase.firstOrNull {
                it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_IN_PROGRESS && !it.isUploadedInOnline
            }?.let {
                if (observationObservation?.attachmentSyncStatus != AttachmentSyncStatusForObservation.SYNC_IN_PROGRESS) {
                    observationDao.updateAttachmentSyncStatusForObservation(
                        observationId,
                        AttachmentSyncStatusForObservation.SYNC_IN_PROGRESS,
                        userId
                    )
                }
                return
            }

            allAttachmentsFromDatabase.firstOrNull {
                it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING && !it.isUploadedInOnline
            }?.let {
                if (observationObservation?.attachmentSyncStatus != AttachmentSyncStatusForObservation.SYNC_PENDING) {
                    observationDao.updateAttachmentSyncStatusForObservation(
                        observationId,
                        AttachmentSyncStatusForObservation.SYNC_PENDING,
                        userId
                    )
                    return
                }
                return
            }
        }
    }

    override suspend fun updateObservationAttachment(updatedAttachment: ObservationAttachments): Boolean {

        // The aggregate status is refreshed only when the DAO reports the row was updated.
        val updateSuccess = observationDao.updateAttachment(updatedAttachment, Dispatchers.IO)

        if (updateSuccess) {
            updateAttachmentSyncStatusOfObservation(updatedAttachment.userIdObservationIdPortalCompoundKey)
        }
        return updateSuccess
    }

    // Function to update the save status of an attachment
    override suspend fun updateAttachmentSaveStatus(
        userIdObservationIdPortalCompoundKey: String,
        attachmentObId: Long,
        status: AttachmentSaveStatus
    ): Boolean {
        // The caller supplies the compound key, which must match the attachment's row, because it
        // selects which observation is recomputed.
        val updateSaveStatus = observationDao.updateAttachmentSaveStatus(attachmentObId, status)
        if (updateSaveStatus) {
            updateAttachmentSyncStatusOfObservation(userIdObservationIdPortalCompoundKey)
        }
        return updateSaveStatus
    }

    // Function to update the sync status of an attachment
    override suspend fun updateObservationAttachmentSyncStatus(
        attachmentObId: Long,
        syncStatus: AttachmentSyncStatus
    ): Boolean {
        val updateSyncStatus =
            observationDao.updateAttachmentSyncStatus(attachmentObId, syncStatus)
        // The key is read after the update from the stored row. If the attachment no longer
        // exists, the update result is returned without a status refresh.
        val userIdObservationIdPortalCompoundKey = observationDao.getAttachmentByObId(attachmentObId)?.userIdObservationIdPortalCompoundKey
        if (updateSyncStatus && userIdObservationIdPortalCompoundKey != null) {
            updateAttachmentSyncStatusOfObservation(userIdObservationIdPortalCompoundKey)
        }
        return updateSyncStatus
    }

    // Function to update the delete status of an attachment
    override suspend fun updateObservationAttachmentDeleteStatus(
        attachmentObId: Long,
        status: AttachmentDeleteStatus
    ): Boolean {
        // Unlike the save and sync status setters, this one leaves the observation's aggregate
        // status as it is.
        return observationDao.updateAttachmentDeleteStatus(attachmentObId,status)
    }

    private suspend fun updateObservationStatus(
        attachmentObId: Long,
        observationSyncStatus: AttachmentSyncStatusForObservation?
    ): Boolean {
        // A missing attachment gives false. An attachment uploaded online gives true without
        // touching the observation, so it never sets the observation's status through this path.
        val attachment = observationDao.getAttachmentByObId(attachmentObId) ?: return false
        if (attachment.isUploadedInOnline) return true
        return updateObservationWithCombinedId(
            attachment.userIdObservationIdPortalCompoundKey,
            observationSyncStatus
        )
    }

    override suspend fun saveObservationAttachments(syncedAttachmentIds: List<ObservationAttachments> ,observationId: Int, userIdObservationIdPortalCompoundKey: String): Pair<Boolean, String>{

        // Outcomes in order: 201 with an empty list and zero created records sets SYNC_SUCCESS
        // directly; 201 with created records recomputes from the rows; validations return the
        // first message; error code "10" returns "UPLOAD_COUNT_REACHED"; anything else returns
        // false with an empty message. A 201 with a non-empty list and zero created records falls
        // to the later branches.
        val saveResponse = observationChecklistService.saveObservationAttachments(syncedAttachmentIds,observationId)
        if (saveResponse != null && saveResponse.status == 201 && syncedAttachmentIds.isEmpty() && saveResponse.createdRecords == 0) {
            updateObservationWithCombinedId(userIdObservationIdPortalCompoundKey,AttachmentSyncStatusForObservation.SYNC_SUCCESS)
            return true to ""
        } else if (saveResponse != null && saveResponse.status == 201 && saveResponse.createdRecords > 0) {
            updateAttachmentSyncStatusOfObservation(userIdObservationIdPortalCompoundKey)
            return true to ""
        } else if(saveResponse != null && saveResponse.validations?.isNotEmpty() == true) {
            // The smart cast on the non-null response lets validations be indexed directly. A
            // missing or null first message becomes an empty string.
            val validationMessage = saveResponse.validations.getOrNull(0)?.message?: ""
            return false to validationMessage
        } else if (saveResponse?.error?.code == "10") {
            return false to "UPLOAD_COUNT_REACHED"
        }
        else {
            return false to ""
        }
    }
    override suspend fun uploadObservationAttachment(attachment: ObservationAttachments,  file: File, attachmentArea: String): Pair<Boolean, String> {
        // The result pairs something with a response in its second slot, and only the first data
        // entry of that response's body is used.
        val result = observationChecklistService.uploadObservationAttachment(attachment.fileName, file, attachmentArea)
        val uploadResponse = result?.second?.body()
        val uploadStatus = uploadResponse?.data?.firstOrNull()

        // A null result or an empty data list counts as failure. The row is stored as SYNC_FAILED,
        // and updateObservationAttachment then recomputes the observation status.
        if (result == null || uploadStatus == null) {
            // Upload failed
            val updatedAttachment = attachment.copy(attachmentSyncStatus = AttachmentSyncStatus.SYNC_FAILED)
            updateObservationAttachment(updatedAttachment)
            val validationMessage = uploadResponse?.validations?.getOrNull(0)?.message?: ""
            return false to validationMessage
        } else {
            // Upload succeeded
            val updatedAttachment = attachment.copy(attachmentSyncStatus = AttachmentSyncStatus.SYNC_COMPLETED,
                // The LMS's name and path of the file; the local copy stays where it was picked (the path went in
                // place of it, and the cleanup then took the copy for a file no attachment keeps).
                fileName = uploadStatus.displayName,
                attachmentUrl = uploadStatus.filePath,
                attachmentId = uploadStatus.attachmentId.toLong()
            )
            // The saved row now carries the server's attachment id, so a later server merge will
            // match it as an update rather than a new attachment.
            updateObservationAttachment(updatedAttachment)
            return true to ""
        }
    }
}
