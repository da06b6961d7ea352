/*
 * Background WorkManager job that deletes files at the paths given in its input data. On Android
 * 12 and later it first tries to run in the foreground with a notification. It then takes the
 * attachment repository from the app component and fails the work if that cannot be obtained.
 * Paths are deleted one at a time on the IO dispatcher.
 */
package com.zalnovik.learning.observationChecklist.observationAttachments

import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.repositories.IObservationAttachmentRepository

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.AttachmentNotificationHelper
import kotlin.random.Random

class ExpiredObservationAttachmentsDeleteWorker(
    private val ctx: Context,
    params: WorkerParameters,
) : CoroutineWorker(ctx, params) {

    @Inject
    lateinit var attachmentRepository: IObservationAttachmentRepository

    private val notificationManager =
        ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Deletes the attachment files whose paths are passed in the input data.
     * @return [Result.success] if all paths were processed, [Result.failure] otherwise.
     */
    override suspend fun doWork(): Result {
        // Set foreground service on devices running Android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                // setForeground can throw IllegalStateException, which is printed and ignored so
                // that deletion still runs.
                setForeground(createForegroundInfo())
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        LearningApp.component?.let { attachmentRepository = it.createObservationAttachmentRepository() }
        if (!::attachmentRepository.isInitialized) return Result.failure()
        // A missing key gives an empty array, so the work succeeds without deleting anything.
        val pathsToDelete: Array<String> = inputData.getStringArray("KEY_ATTACHMENT_PATHS") ?: emptyArray()
        return try {
            for (path in pathsToDelete) {
                withContext(Dispatchers.IO) {
                    // runCatching swallows each file's exception and the Boolean result of delete
                    // is ignored, so a missing or locked file neither stops the loop nor causes
                    // failure. The outer catch sees only exceptions from outside these blocks,
                    // such as cancellation thrown by withContext.
                    runCatching { File(path).delete() }
                }
            }
            Result.success()
        } catch (e: java.lang.Exception) {
            Result.failure()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo()
    }

    private fun createForegroundInfo(): ForegroundInfo {
        // A fresh random id is drawn on every call, so doWork and getForegroundInfo can post
        // notifications under different ids.
        val notificationId = Random.nextInt()

        return AttachmentNotificationHelper.createForegroundInfo(
            ctx,
            notificationId,
            ctx.getString(R.string.deleting_temp_file),
            notificationManager,
        )
    }
}
