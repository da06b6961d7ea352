/*
 * Reacts to each emitted list of WorkInfo for a five-request download chain. A failed or cancelled
 * entry is handled once per work id: its state is reported and counted, all five requests are
 * cancelled, the system download is removed and the command marks the download failed. When the
 * lock-content request succeeds, success is counted and the training's file goes to
 * onDownloadComplete.
 */
package unnamed

import timber.log.Timber

import android.app.DownloadManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import java.util.UUID

/**
 * Watches the package download chain (manifest, download, progress, unzip, lock): a failed or
 * cancelled step cancels the others, removes the system download and marks the record failed; the
 * lock step succeeding completes the download into the training's folder.
 */
class ZipDownloadObserverFactory(
    val downloadTrainingCommand: DownloadTrainingCommand,
    val downloadLocation: String,
    val downloadManager: DownloadManager,
    val lockContentWorkRequest: OneTimeWorkRequest,
    val downloadStateManifestWorkRequest: OneTimeWorkRequest,
    val downloadWorkRequest: OneTimeWorkRequest,
    val downloadProgressWorkRequest: OneTimeWorkRequest,
    val unZipFileWorkRequest: OneTimeWorkRequest
) : (List<WorkInfo>?) -> Unit {

    /**
     * Set.add returns false for an id already present, so a later emission that still lists the
     * same failed entry does not report, cancel or remove again.
     */
    private val handledWorkIds = mutableSetOf<UUID>()

    override fun invoke(workInfoList: List<WorkInfo>?) {
        workInfoList?.forEach {
            if ((it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED) && handledWorkIds.add(it.id)) {
                downloadTrainingCommand.reportDownloadState(Gson().toJson(it), downloadLocation, "startZipDownload")
                downloadTrainingCommand.trackDownloadError()
                Timber.v(" Download command failed ${it.id}")
                val workManager = WorkManager.getInstance(downloadTrainingCommand.applicationContext)
                listOf(downloadStateManifestWorkRequest, downloadWorkRequest, downloadProgressWorkRequest,
                    unZipFileWorkRequest, lockContentWorkRequest).forEach { request -> workManager.cancelWorkById(request.id) }
                // The download id comes from the failed entry's output data; without
                // key_download_id, 0 is passed.
                downloadManager.remove(it.outputData.getLong("key_download_id", 0L))
                downloadTrainingCommand.markDownloadFailed()
            }
            // Success is not recorded in handledWorkIds, so every emission that still shows the
            // lock step succeeded calls onDownloadComplete again.
            if (it.id == lockContentWorkRequest.id && it.state == WorkInfo.State.SUCCEEDED) {
                downloadTrainingCommand.trackDownloadSuccess()
                Timber.v("All Download workers succeeded")
                downloadTrainingCommand.onDownloadComplete(
                    downloadTrainingCommand.applicationContext.getTrainingFile(downloadTrainingCommand.training.loId)
                )
            }
        }
    }
}
