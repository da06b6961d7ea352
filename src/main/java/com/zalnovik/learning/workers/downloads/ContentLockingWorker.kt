package com.zalnovik.learning.workers.downloads

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.services.content.LockContentService
import unnamed.DownloadWorkerUtils

/**
 * Locks (key_content_lock_unlock true) or unlocks the training's content occurrence on the LMS, so
 * it is not taken online while it is used offline; retried up to three times.
 */
class ContentLockingWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val loId = inputData.getString("key_training_lo_id") ?: return Result.failure()
        val component = LearningApp.component ?: return Result.retry()
        val updated = try {
            LockContentService(component.networkClient.get()).updateRecordAsync(
                loId,
                inputData.getInt("key_training_occurrence", 0),
                inputData.getBoolean("key_content_lock_unlock", true)
            )
        } catch (e: Exception) {
            false
        }
        return when {
            updated -> Result.success(DownloadWorkerUtils.buildWorkData(inputData, inputData.keyValueMap["key_download_id"] as Long?))
            runAttemptCount < 3 -> Result.retry()
            else -> Result.failure()
        }
    }
}
