/*
 * Runs as a WorkManager job that saves the synced attachments of one observation through the
 * attachment repository. doWork reads the observation id from the input data, collects every
 * attachment that shares that observation's compound key and has finished syncing, and hands them
 * to saveAttachments. The save status goes to the repository in order: in progress first, then
 * success or failed. Each failure path returns through buildFailure, which puts a readable reason
 * under "FAILURE_REASON" in the output data.
 */
package com.zalnovik.learning.observationChecklist.observationAttachments

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.repositories.IObservationAttachmentRepository

import javax.inject.Inject

import unnamed.parseCompoundKey

class SaveObservationAttachmentWorker(private val ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {

    /**
     * This is set in doWork from LearningApp.component rather than by an injector, and it stays
     * uninitialized when the component is null.
     */
    @Inject
    lateinit var observationAttachmentRepository: IObservationAttachmentRepository

    override suspend fun doWork(): Result {
        LearningApp.component?.let {
            observationAttachmentRepository = it.createObservationAttachmentRepository()
        }
        // A missing key yields the default 0, so a value of 0 is treated as no observation id
        // given.
        val savedAttachment = inputData.getLong("ATTACHMENT_OB_ID", 0L)
        if (savedAttachment == 0L) {
            return buildFailure(ctx.getString(R.string.login_something_went_wrong))
        }
        // Reading the property while it is uninitialized would throw, so this check turns a null
        // component into a normal failure result.
        if (!::observationAttachmentRepository.isInitialized) {
            return buildFailure(ctx.getString(R.string.login_something_went_wrong))
        }
        val attachmentsList = getAttachmentsToSave(savedAttachment)
        // Null means the observation or its compound key was not found. Empty means the
        // observation exists but none of its attachments has finished syncing.
        if (attachmentsList != null) {
            if (attachmentsList.isEmpty()) {
                return buildFailure(ctx.getString(R.string.error_no_attachment_to_save))
            }
        } else {
            return buildFailure(ctx.getString(R.string.login_something_went_wrong))
        }
        val attachmentWrapper = attachmentsList.firstOrNull() ?: return buildFailure(ctx.getString(R.string.login_something_went_wrong))
        val firstCompoundKey = attachmentWrapper.userIdObservationIdPortalCompoundKey
            ?: return buildFailure(ctx.getString(R.string.login_something_went_wrong))
        // The second part of the parsed compound key is passed to the repository as obLocalId. A
        // key without that part fails the job.
        val portalId = firstCompoundKey.parseCompoundKey().second
            ?: return buildFailure(ctx.getString(R.string.login_something_went_wrong))
        // All attachments in the list share the same compound key, so any of them can be used
        val randomAttachment = attachmentsList.random().userIdObservationIdPortalCompoundKey
        val result = saveAttachments(attachmentsList, portalId, randomAttachment, savedAttachment)
        if (result.first) {
            observationAttachmentRepository.updateAttachmentSaveStatus(
                attachmentsList.random().userIdObservationIdPortalCompoundKey,
                savedAttachment, AttachmentSaveStatus.SAVE_SUCCESS)
            val compoundKey = attachmentsList.random()
                .userIdObservationIdPortalCompoundKey.parseCompoundKey()

            // After a successful save, newer attachments for the same key are fetched before the
            // job reports success.
            observationAttachmentRepository.fetchNewAttachments(compoundKey,
                attachmentsList.random().userIdObservationIdPortalCompoundKey)

            return Result.success()
        } else {
            observationAttachmentRepository.updateAttachmentSaveStatus(
                attachmentsList.random().userIdObservationIdPortalCompoundKey,
                savedAttachment, AttachmentSaveStatus.SAVE_FAILED)
            return buildFailure(result.second)
        }
    }

    /**
     * Looks up one attachment by observation id only to learn its compound key. It then loads all
     * attachments under that key and keeps those marked SYNC_COMPLETED. It returns null if either
     * lookup comes back null.
     */
    suspend fun getAttachmentsToSave(observationId: Long): List<ObservationAttachments>? {
        val attachmentWrapper = observationAttachmentRepository.getAttachmentByObId(observationId) ?: return null
        val compoundKey = attachmentWrapper.userIdObservationIdPortalCompoundKey ?: return null
        val attachmentList = observationAttachmentRepository.getAttachmentsByCombinedId(compoundKey)
            .filter { it.attachmentSyncStatus == AttachmentSyncStatus.SYNC_COMPLETED }
        return attachmentList
    }

    suspend fun saveAttachments(
        attachmentsToSave: List<ObservationAttachments>, obLocalId: Int,
        combinedId: String, savedAttachment: Long): Pair<Boolean, String> {
        // The key is marked SAVE_IN_PROGRESS before the save call so the status is set while the
        // call runs. The returned pair holds a success flag and a message.
        observationAttachmentRepository.updateAttachmentSaveStatus(
            combinedId, savedAttachment,
            AttachmentSaveStatus.SAVE_IN_PROGRESS
        )
        return observationAttachmentRepository.saveObservationAttachments(
            attachmentsToSave, obLocalId, combinedId)

    }

    fun buildFailure(message: String): Result {
        // The repository's "UPLOAD_COUNT_REACHED" code is replaced by the localized limit message,
        // and any other message passes through unchanged.
        val errorMessage = if (message == "UPLOAD_COUNT_REACHED") {
            ctx.getString(R.string.attachment_upload_limit_reached)
        } else message

        return Result.failure(workDataOf("FAILURE_REASON" to errorMessage!!))
    }

}
