/*
 * Uploads one observation's attachment file as WorkManager background work and records its sync
 * status in the repository. doWork reads the observation id, attachment name and fetch flag from
 * the input data, gets the repository from the app component and, on Android 12 and later, tries
 * to run in the foreground with a tray notification. It then loads the attachment record, checks
 * that its file exists and can fetch existing attachments first. uploadAttachment marks the record
 * in progress, uploads the file, and then either marks it completed or hands off to handleFailure,
 * which picks a failed status by reason and returns a failure result with a message. Every status
 * write goes through updateSyncStatus, so the repository must be set before any of them.
 */
package com.zalnovik.learning.observationChecklist.observationAttachments

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.repositories.IObservationAttachmentRepository

import java.io.File

import javax.inject.Inject

import unnamed.AttachmentNotificationHelper
import unnamed.FailureReason
import kotlin.random.Random
import unnamed.parseCompoundKey

class ObservationAttachmentUploadWorker(
    ctx: Context,
    params: WorkerParameters
): CoroutineWorker(ctx, params) {

    val context: Context = ctx

    /**
     * doWork assigns this from LearningApp.component when that is non-null; if it is still unset,
     * the isInitialized check in doWork fails the work before any repository call.
     */
    @Inject
    lateinit var observationAttachmentRepository: IObservationAttachmentRepository

    val notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        LearningApp.component?.let {
            observationAttachmentRepository = it.createObservationAttachmentRepository()
        }

        // The default of 0 marks a missing id; doWork later treats it as an observation that was
        // not found and fails it permanently.
        val observationId = inputData.getLong("ATTACHMENT_OB_ID", 0L)
        val attachmentName = inputData.getString("ATTACHMENT_NAME") ?: ""
        val shouldFetchExistingAttachmentsFirst = inputData.getBoolean("SHOULD_FETCH_ATTACHMENTS_FIRST", false)

        //Show the notification on the notification tray
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // If setForeground throws IllegalStateException, the exception is printed and the
            // upload continues without a foreground notification.
            try {
                //create an id of the notification
                val notificationId = Random.nextInt()
                //show the notification in the tray
                val foregroundInfo = AttachmentNotificationHelper.createForegroundInfo(context, notificationId, attachmentName, notificationManager)
                setForeground(foregroundInfo)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        // This failure writes no sync status, because the repository needed for that write is not
        // available.
        if (!::observationAttachmentRepository.isInitialized) {
            return Result.failure(workDataOf("FAILURE_REASON" to context.getString(R.string.login_something_went_wrong)))
        }

        // An id of 0 never reaches the repository lookup; handleFailure still writes
        // SYNC_FAILED_PERMANENTLY for id 0.
        val attachmentsRecord = if (observationId != 0L) {
            observationAttachmentRepository.getAttachmentByObId(observationId)} else return handleFailure(FailureReason.OBSERVATION_NOT_FOUND,observationId,context.getString(R.string.login_something_went_wrong))
        val filePath = attachmentsRecord?.attachmentPath
        // A missing record, a null path or a deleted file are all marked permanently failed rather
        // than SYNC_FAILED.
        if (attachmentsRecord == null || filePath == null || !File(filePath).exists()) {
            return handleFailure(FailureReason.FILE_NOT_FOUND,observationId,context.getString(R.string.login_something_went_wrong))
        }

        // Check if we need to fetch existing attachments first
        if (!shouldFetchExistingAttachmentsFirst){
            return uploadAttachment(observationId,attachmentsRecord)
        } else {
            // fetchNewAttachments completes before the upload starts, and both branches upload the
            // record that was loaded earlier.
            val portalUserIdObservationId = attachmentsRecord.userIdObservationIdPortalCompoundKey.parseCompoundKey()
            observationAttachmentRepository.fetchNewAttachments(portalUserIdObservationId, attachmentsRecord.userIdObservationIdPortalCompoundKey)
            return uploadAttachment(observationId,attachmentsRecord)
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val attachmentName = inputData.getString("ATTACHMENT_NAME") ?: ""
        // Each call uses a new random notification id, separate from the one chosen in doWork.
        return AttachmentNotificationHelper.createForegroundInfo(context, Random.nextInt(), attachmentName, notificationManager)
    }

    suspend fun uploadAttachment(observationId: Long, attachmentEntry: ObservationAttachments) : Result {

        // Update sync status to IN_PROGRESS and make upload request to backend
        updateSyncStatus(observationId, AttachmentSyncStatus.SYNC_IN_PROGRESS)

        val filePath = attachmentEntry.attachmentPath
        // A null path yields (false to ""), so the upload is never attempted and the failure
        // message is empty; on a failed upload, the second value is used as the error message.
        val (isSuccess, key) = filePath?.let {
            val workerId = "ObservationChecklist"
            observationAttachmentRepository.uploadObservationAttachment(
                attachmentEntry, File(it), workerId
            )
        } ?: (false to "")

        // Handle successful upload by updateSyncStatus to COMPLETE and return output data
        if (isSuccess) {
            updateSyncStatus(observationId, AttachmentSyncStatus.SYNC_COMPLETED)
            // The observation id is returned so that observers of the work result can tell which
            // record finished.
            val outputData = workDataOf("ATTACHMENT_OB_ID" to observationId)
            return Result.success(outputData)
        }
        // Handle upload failure by updateSyncStatus to FAILED and return failure with error message
        return handleFailure(FailureReason.UPLOAD_FAILED,observationId, errorMessage = key ?: "")
    }

    // Marks the record as failed (permanently when the record or its file is missing) and returns the failure result
    suspend fun handleFailure(
        failureReason: FailureReason,
        observationId: Long,
        errorMessage: String
    ): Result {
        // A missing record or file is set to SYNC_FAILED_PERMANENTLY, while an upload failure or
        // OTHER_REASON is set to SYNC_FAILED.
        when (failureReason) {
            FailureReason.FILE_NOT_FOUND, FailureReason.OBSERVATION_NOT_FOUND ->
                updateSyncStatus(observationId, AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY)
            FailureReason.UPLOAD_FAILED ->
                updateSyncStatus(observationId, AttachmentSyncStatus.SYNC_FAILED)
            FailureReason.OTHER_REASON ->
                updateSyncStatus(observationId, AttachmentSyncStatus.SYNC_FAILED)
        }
        return Result.failure(workDataOf("FAILURE_REASON" to errorMessage))
    }

    /**
     * @param observationId The observation id of the attachment record
     * @param status The new sync status
     */
    suspend fun updateSyncStatus(
        observationId: Long,
        status: AttachmentSyncStatus
    ) {
        // This is the only place the worker writes sync status.
        observationAttachmentRepository.updateObservationAttachmentSyncStatus(observationId, status)
    }
}
