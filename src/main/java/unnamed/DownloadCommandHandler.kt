/*
 * Watches a list of WorkInfo updates for one download chain and reacts to each update. The first
 * failure or cancellation of any work id reports and tracks the error, cancels all three chained
 * requests, removes the DownloadManager entry and marks the download failed. Separately, success
 * of downloadCommand alone ends the flow by passing the produced file to onDownloadComplete.
 */
package unnamed

import timber.log.Timber

import android.app.DownloadManager

import com.google.gson.Gson
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.util.UUID

class DownloadCommandHandler(
    val downloadWorker: DownloadTrainingCommand,
    val tag: String,
    val downloadWorkRequest: OneTimeWorkRequest,
    val requestCommand: OneTimeWorkRequest,
    val downloadCommand: OneTimeWorkRequest,
    val downloadManager: DownloadManager
) : (Any?) -> Unit {

    /**
     * Work ids whose failure or cancellation has already been handled. add returns false for an id
     * already present, and that false is what keeps a repeat out of the branches below. Entries
     * are kept for the life of this instance.
     */
    private val handledWorkIds = mutableSetOf<UUID>()

    /**
     * A null list does nothing; every element must be a WorkInfo.
     */
    override fun invoke(list: Any?) {
        (list as List<*>?)?.forEach {
            val progressEvents = it as WorkInfo
            // Falls back to 0 when the work's output carries no download id, and that value is
            // still passed to downloadManager.remove.
            val downloadId = progressEvents.outputData.getLong("key_download_id", 0L)
            Timber.v(progressEvents.id.toString())
            when {
                // Runs in this order: report the serialized WorkInfo, track the error, cancel the
                // three requests by id, remove the system download, then mark failure. Any one of
                // the three works failing cancels the other two as well.
                progressEvents.state == WorkInfo.State.FAILED && handledWorkIds.add(progressEvents.id) -> {
                    downloadWorker.reportDownloadState(
                        Gson().toJson(it), tag, "startMaterialOrVideoDownload"
                    )
                    downloadWorker.trackDownloadError()

                    Timber.v(" Download command failed ${progressEvents.id}")
                    WorkManager
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(downloadWorkRequest.id)
                    WorkManager
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(requestCommand.id)
                    WorkManager
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(downloadCommand.id)
                    downloadManager.remove(downloadId)
                    downloadWorker.markDownloadFailed()
                }

                // Each failed or cancelled work runs these steps once, not again on later emissions.
                progressEvents.state == WorkInfo.State.CANCELLED && handledWorkIds.add(progressEvents.id) -> {
                    downloadWorker.reportDownloadState(
                        Gson().toJson(it), tag, "startMaterialOrVideoDownload"
                    )
                    downloadWorker.trackDownloadError()

                    Timber.v(" Download command cancelled ${progressEvents.id}")
                    WorkManager
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(downloadWorkRequest.id)
                    WorkManager
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(requestCommand.id)
                    WorkManager
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(downloadCommand.id)
                    downloadManager.remove(downloadId)
                    downloadWorker.markDownloadFailed()
                }
            }
            when {
                progressEvents.id == downloadCommand.id &&
                        progressEvents.state == WorkInfo.State.SUCCEEDED -> {
                    downloadWorker.trackDownloadSuccess()

                    Timber.v("All Download workers succeeded")
                    // If the output has no file path, onDownloadComplete receives null instead of
                    // a File.
                    downloadWorker.onDownloadComplete(progressEvents.outputData.getString("key_file_path")?.let { File(it) })
                }
            }
        }
    }
}
