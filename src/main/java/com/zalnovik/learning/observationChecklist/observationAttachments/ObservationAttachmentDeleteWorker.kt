package com.zalnovik.learning.observationChecklist.observationAttachments

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDeleteStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.repositories.IObservationAttachmentRepository
import javax.inject.Inject
import unnamed.NetworkUtilWrapper
import unnamed.parseCompoundKey

/**
 * Deletes the one attachment whose ObId is stored under "ATTACHMENT_OB_ID". A record that is not
 * fully saved and synced is only removed locally. A synced record is removed by saving the
 * remaining synced list without it.
 */
class ObservationAttachmentDeleteWorker(
    private val ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    @Inject
    lateinit var observationAttachmentRepository: IObservationAttachmentRepository

    @Inject
    lateinit var networkUtilWrapper: NetworkUtilWrapper

    override suspend fun doWork(): Result {
        // The fields are set here only when LearningApp.instance is non-null. Otherwise they stay
        // unset, which is why the repository is checked before use below.
        LearningApp.component
            ?.let {
                observationAttachmentRepository = it.createObservationAttachmentRepository()
                networkUtilWrapper = it.networkUtilWrapper.get()
            }
        // A stored value of 0 is treated as "no attachment requested", so the work fails.
        val attachmentObIdToSave: Long = inputData.getLong("ATTACHMENT_OB_ID", 0L)
        if (attachmentObIdToSave == 0L) {
            return createFailureResult(
                ctx.getString(R.string.login_something_went_wrong)
            )
        }
        if (!this::observationAttachmentRepository.isInitialized) {
            return createFailureResult(
                ctx.getString(R.string.login_something_went_wrong)
            )
        }
        val observationAttachmentToDelete: ObservationAttachments? = observationAttachmentRepository.getAttachmentByObId(attachmentObIdToSave)
        if (observationAttachmentToDelete == null)
            return createFailureResult(
                ctx.getString(R.string.login_something_went_wrong)
            )
        val portalSpaceUserDetails = observationAttachmentToDelete.userIdObservationIdPortalCompoundKey.parseCompoundKey()
        val portalSpaceUserId: Int? = portalSpaceUserDetails.second
        if (portalSpaceUserId == null)
            return createFailureResult(
                ctx.getString(R.string.login_something_went_wrong)
            )
        val attachments: List<ObservationAttachments> =
            observationAttachmentRepository.getAttachmentsByCombinedId(observationAttachmentToDelete.userIdObservationIdPortalCompoundKey)

        /***** Observation Attachments *****/

        /**
         * Case 1: The attachment to delete has not finished saving or syncing.
         */
        val completedSyncStatusAttachments: MutableList<ObservationAttachments> =
            attachments.filter {
                // Built before any local delete. A record that is not SYNC_COMPLETED is never in
                // this list.
                it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED
            }.toMutableList()
        // Save or sync not finished, so the attachment is deleted locally right away
        if (isSaveOrSyncFailedOrNotStarted(observationAttachmentToDelete)) {
            observationAttachmentRepository.deleteAllAttachmentsByObId(listOf(observationAttachmentToDelete.id))
            // Only fetching when connected and completed attachments exist
            if (networkUtilWrapper.isConnected())
                fetchNewAttachments(completedSyncStatusAttachments)
            return Result.success()
        }
        /**
         * Case 2: The attachment to delete has been synced. So we proceed to handle this single deletion.
         */
        if (!networkUtilWrapper.isConnected())
            // Offline returns success with no status change, so the work is not retried and the
            // record stays as it was.
            return Result.success()
        // Otherwise, we're in a Sync completed state for the attachment.
        observationAttachmentRepository.updateObservationAttachmentDeleteStatus(observationAttachmentToDelete.id, AttachmentDeleteStatus.DELETE_IN_PROGRESS)
        // Removing attachment to be deleted.
        completedSyncStatusAttachments.removeAll {
            it.id == observationAttachmentToDelete.id
        }
        // Saving updated new attachment list with deleted one removed.
        val saveStatus = observationAttachmentRepository.saveObservationAttachments(
            completedSyncStatusAttachments,
            portalSpaceUserId,
            observationAttachmentToDelete.userIdObservationIdPortalCompoundKey
        )
        // On this path the delete status is set back to NONE, so the attachment stays as it was.
        if (!saveStatus.first) {
            observationAttachmentRepository.updateObservationAttachmentDeleteStatus(observationAttachmentToDelete.id, AttachmentDeleteStatus.NONE)
            return createFailureResult(saveStatus.second)
        }

        // Resetting the delete status and deleting the attachment requested for deletion.
        resetAndDeleteAttachment(observationAttachmentToDelete)
        // Fetching new attachments for the observation
        fetchNewAttachments(completedSyncStatusAttachments)
        return Result.success()
    }

    /**
     * Any pending or failed save counts here even when the sync status is SYNC_COMPLETED, so such
     * a record is only deleted locally.
     */
    private fun isSaveOrSyncFailedOrNotStarted(observationAttachmentToDelete: ObservationAttachments): Boolean =
        observationAttachmentToDelete.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING ||
                observationAttachmentToDelete.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED ||
                observationAttachmentToDelete.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY ||
                observationAttachmentToDelete.attachmentSaveStatus == AttachmentSaveStatus.SAVE_FAILED ||
                observationAttachmentToDelete.attachmentSaveStatus == AttachmentSaveStatus.SAVE_PENDING

    private suspend fun resetAndDeleteAttachment(
        observationAttachmentToDelete: ObservationAttachments
    ) {
        // The status is cleared before the row itself is deleted.
        observationAttachmentRepository.updateObservationAttachmentDeleteStatus(observationAttachmentToDelete.id, AttachmentDeleteStatus.NONE)
        observationAttachmentRepository.deleteAllAttachmentsByObId(listOf(observationAttachmentToDelete.id))
    }

    private suspend fun fetchNewAttachments(
        attachments: MutableList<ObservationAttachments>
    ) {
        // A random attachment is needed for the compound key
        if (attachments.isEmpty())
            return
        // The two random() calls pick independently. They give matching arguments only while every
        // element shares one compound key.
        observationAttachmentRepository.fetchNewAttachments(
            attachments.random().userIdObservationIdPortalCompoundKey.parseCompoundKey(),
            attachments.random().userIdObservationIdPortalCompoundKey
        )
    }

    // The failure carries its message under "FAILURE_REASON", where the synchronizer's observer reads it.
    private suspend fun createFailureResult(errMsg: String?): Result {
        return Result.failure(workDataOf("FAILURE_REASON" to errMsg))
    }
}
