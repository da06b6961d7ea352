package com.zalnovik.learning.workers.downloads

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.services.content.ManifestService
import com.zalnovik.learning.services.content.StateService
import unnamed.DownloadWorkerUtils
import unnamed.TrainingOfflineSaver

/**
 * Fetches the training's content manifest and learner state and keeps them in its offline record
 * (TrainingOfflineSaver), then passes the work data on.
 */
class DownloadStateManifestWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val component = LearningApp.component ?: return Result.retry()
        val networkClient = component.networkClient.get()
        val (fetched, _) = try {
            TrainingOfflineSaver(
                networkClient,
                component.createTrainingOfflineInformationRepository(),
                ManifestService(networkClient),
                StateService(networkClient)
            ).saveTrainingState(inputData.getString("key_training_lo_id"), inputData.getString("key_offline_info_key"))
        } catch (e: Exception) {
            false to false
        }
        if (!fetched) return if (runAttemptCount < 3) Result.retry() else Result.failure()
        return Result.success(DownloadWorkerUtils.buildWorkData(inputData, inputData.keyValueMap["key_download_id"] as Long?))
    }
}
