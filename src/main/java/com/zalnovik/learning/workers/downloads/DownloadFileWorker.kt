package com.zalnovik.learning.workers.downloads

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalnovik.learning.LearningApp
import unnamed.DownloadManagerHelper
import unnamed.DownloadWorkerUtils

/**
 * Hands the content at key_content_uri to the system DownloadManager (with the session cookie) and
 * passes the work data on with the download's id under key_download_id.
 */
class DownloadFileWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val url = inputData.getString("key_content_uri") ?: return Result.failure()
        val component = LearningApp.component ?: return Result.retry()
        val title = inputData.getString("key_training_title") ?: ""
        val downloadId = DownloadManagerHelper(applicationContext).enqueueDownload(title, url, null, component.cookieStore.get())
        return Result.success(DownloadWorkerUtils.buildWorkData(inputData, downloadId))
    }
}
