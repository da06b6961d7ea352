/*
 * Uploads an observation note's attachment file as a background WorkManager coroutine job,
 * recording the upload's sync status on the note as it goes. doWork takes the repository from the
 * app component and asks to run in the foreground on Android 12 and later. It then checks the
 * observation id, the stored note and the attachment file before it calls uploadNoteAttachment.
 * Every result other than success comes from failWithReason, which turns the kind of failure into
 * a retryable or permanent failed status and returns the message as output data.
 */
package com.zalnovik.learning.observationChecklist.observationNotes.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.repositories.ObservationNoteRepository
import java.io.File
import javax.inject.Inject
import kotlin.random.Random
import unnamed.AttachmentNotificationHelper
import unnamed.FailureReason

class NoteAttachmentUploadWorker(ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {

    val context: Context = ctx

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Assigned by hand at the start of doWork; if the component or its factory yields null, it
     * stays uninitialized.
     */
    @Inject
    lateinit var observationNoteRepository: ObservationNoteRepository

    override suspend fun doWork(): Result {
        LearningApp.component?.createObservationNoteRepository()?.let {
            observationNoteRepository = it
        }

        // The 0L default marks a missing id, which is rejected as OBSERVATION_NOT_FOUND below.
        val observationId = inputData.getLong("KEY_NOTE_OB_ID", 0L)
        // Absent names become empty; the name is only used for the notification text.
        val attachmentName = inputData.getString("ATTACHMENT_NAME") ?: ""

        // On API 31+, setForeground can throw IllegalStateException when a foreground service may
        // not start from the background; catching it lets the upload continue as ordinary
        // background work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                // A random id lets each running upload post its own notification.
                val notificationId = Random.nextInt()
                val foregroundInfo = AttachmentNotificationHelper.createForegroundInfo(
                    context, notificationId, attachmentName, notificationManager
                )
                setForeground(foregroundInfo)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        // Handle null repository case
        if (!this::observationNoteRepository.isInitialized) {
            return failWithReason(
                FailureReason.OTHER_REASON,
                observationId,
                context.getString(R.string.login_something_went_wrong)
            )
        }

        return if (observationId == 0L) {
            failWithReason(
                FailureReason.OBSERVATION_NOT_FOUND,
                observationId,
                context.getString(R.string.login_something_went_wrong)
            )
        } else {
            val note = observationNoteRepository.getNoteByObId(observationId)
            // A missing note and a missing file both end as SYNC_FAILED_PERMANENTLY, while only an
            // upload error stays retryable.
            if (note == null) {
                failWithReason(
                    FailureReason.OBSERVATION_NOT_FOUND,
                    observationId,
                    context.getString(R.string.login_something_went_wrong)
                )
            } else if (note.attachmentPath != null && File(note.attachmentPath!!).exists()) {
                uploadNoteAttachment(observationId, note)
            } else {
                failWithReason(
                    FailureReason.FILE_NOT_FOUND,
                    observationId,
                    context.getString(R.string.login_something_went_wrong)
                )
            }
        }
    }

    /**
     * Builds the same notification as doWork but draws a fresh random id, so the two ids differ.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val attachmentName = inputData.getString("ATTACHMENT_NAME") ?: ""
        val notificationId = Random.nextInt()
        return AttachmentNotificationHelper.createForegroundInfo(
            context, notificationId, attachmentName, notificationManager
        )
    }

    /**
     * Marks the note in progress before uploading; the repository returns a pair whose first value
     * is the success flag and whose second value is the error message.
     */
    suspend fun uploadNoteAttachment(
        obId: Long,
        note: ObservationNote
    ): Result {
        updateSyncStatus(obId, AttachmentSyncStatus.SYNC_IN_PROGRESS)

        // A null path leaves uploadResult null, which falls into the failure branch with an empty
        // message.
        val uploadResult = note.attachmentPath?.let { path ->
            observationNoteRepository.uploadObservationAttachment(
                note,
                File(path),
                "ObservationChecklistNotepad"
            )
        }

        return if (uploadResult?.first == true) {
            updateSyncStatus(obId, AttachmentSyncStatus.SYNC_COMPLETED)

            // The output carries the note's observation id so observers of the finished work can
            // tell which note it was.
            val outputData = Data.Builder()
                .putLong("KEY_NOTE_OB_ID", obId)
                .build()

            Result.success(outputData)
        } else {
            failWithReason(
                FailureReason.UPLOAD_FAILED,
                obId,
                uploadResult?.second ?: ""
            )
        }
    }

    suspend fun failWithReason(
        reason: FailureReason,
        obId: Long,
        reasonMsg: String
    ): Result {
        // FILE_NOT_FOUND or OBSERVATION_NOT_FOUND becomes SYNC_FAILED_PERMANENTLY; UPLOAD_FAILED
        // or OTHER_REASON becomes SYNC_FAILED.
        val syncStatus = when (reason) {
            FailureReason.FILE_NOT_FOUND, FailureReason.OBSERVATION_NOT_FOUND -> {
                AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY
            }

            FailureReason.UPLOAD_FAILED, FailureReason.OTHER_REASON -> {
                AttachmentSyncStatus.SYNC_FAILED
            }
        }
        updateSyncStatus(obId, syncStatus)

        // Failure output holds only the message, without the observation id.
        val outputData = Data.Builder()
            .putString("FAILURE_REASON", reasonMsg)
            .build()

        return Result.failure(outputData)
    }

    suspend fun updateSyncStatus(obId: Long, syncStatus: AttachmentSyncStatus) {
        observationNoteRepository.updateAttachmentSyncStatusObservationNote(
            obId,
            syncStatus
        )
    }
}
