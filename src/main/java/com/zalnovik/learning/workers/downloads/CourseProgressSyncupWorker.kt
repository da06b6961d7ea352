package com.zalnovik.learning.workers.downloads

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.services.content.LockContentService
import com.zalnovik.learning.services.content.StateService

/**
 * Syncs up a training used offline: posts the learner state kept in its offline record
 * (key_offline_info_key) to the LMS, then sets the content lock to key_content_lock_unlock
 * (false: unlocked, so it can be taken online again).
 */
class CourseProgressSyncupWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val loId = inputData.getString("key_training_lo_id") ?: return Result.failure()
        val key = inputData.getString("key_offline_info_key") ?: return Result.failure()
        val component = LearningApp.component ?: return Result.retry()
        val networkClient = component.networkClient.get()
        val cmiJSON = component.createTrainingOfflineInformationRepository().get(key)?.cmiJSON
        val synced = try {
            (cmiJSON == null || StateService(networkClient).post(loId, cmiJSON).await()) &&
                LockContentService(networkClient).updateRecordAsync(
                    loId,
                    inputData.getInt("key_training_occurrence", 0),
                    inputData.getBoolean("key_content_lock_unlock", false)
                )
        } catch (e: Exception) {
            false
        }
        return when {
            synced -> Result.success()
            runAttemptCount < 3 -> Result.retry()
            else -> Result.failure()
        }
    }
}
