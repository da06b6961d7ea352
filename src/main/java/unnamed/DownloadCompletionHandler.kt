/*
 * Watches the WorkInfo lists of a training download's work requests and turns their states into
 * either a teardown or a completion. A failed or cancelled work is reported as JSON, cancels both
 * the chunk and training download requests, removes its DownloadManager entry and marks the
 * command failed. Success of the training download request hands the downloaded directory to the
 * command. The completed flag and handledWorkIds persist across calls, so repeated lists do not
 * repeat either outcome.
 */
package unnamed

import timber.log.Timber

import android.app.DownloadManager
import com.google.gson.Gson
import java.io.File
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID

class DownloadCompletionHandler(
    val downloadTrainingCommand: DownloadTrainingCommand,
    val downloadLocation: String,
    val chunkWorkerRequest: OneTimeWorkRequest,
    val trainingDownloadWorkerRequest: OneTimeWorkRequest,
    val downloadManager: DownloadManager,
    val downloadedTrainingDirectory: File,

    ) : (List<WorkInfo>?) -> Unit {
    private var completed = false
    /**
     * Set.add returns false for an id already present, so the teardown branch runs at most once
     * per work id, even when later lists still report that work as failed.
     */
    private val handledWorkIds = mutableSetOf<UUID>()

    /**
     * A null list is ignored. Every event logs its progress; a work's first FAILED or CANCELLED
     * tears the download down, and SUCCEEDED completes it.
     */
    override fun invoke(workInfoList: List<WorkInfo>?) {
        workInfoList?.forEach {
            // Falls back to 0 when the work's output has no download id, and that value is what
            // reaches remove below.
            val downloadId = it.outputData.getLong("key_download_id", 0L)
            Timber.v(it.progress.toString())
            when {

                (it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED) && handledWorkIds.add(it.id) -> {
                    val workInfo = Gson().toJson(it)
                    downloadTrainingCommand.reportDownloadState(workInfo, downloadLocation, "startDownload")
                    downloadTrainingCommand.trackDownloadError()
                    Timber.v(" Download command failed ${it.id}")
                    // Both requests are cancelled whichever one failed, so the other worker stops
                    // too.
                    WorkManager.getInstance(downloadTrainingCommand.applicationContext).cancelWorkById(chunkWorkerRequest.id)
                    WorkManager.getInstance(downloadTrainingCommand.applicationContext)
                        .cancelWorkById(trainingDownloadWorkerRequest.id)
                    downloadManager.remove(downloadId)
                    downloadTrainingCommand.markDownloadFailed()

                }
                else -> {

                }
            }
            // Runs once, when the training download worker has succeeded.
            if(it.state  == WorkInfo.State.SUCCEEDED && it.id == trainingDownloadWorkerRequest.id && !completed){
                completed = true
                downloadTrainingCommand.trackDownloadSuccess()
                Timber.v("All Download workers succeeded")
                downloadTrainingCommand.onDownloadComplete(downloadedTrainingDirectory)

            }
        }
    }
}
