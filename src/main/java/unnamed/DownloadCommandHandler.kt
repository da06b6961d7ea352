package unnamed

import timber.log.Timber

import android.app.DownloadManager

import com.google.gson.Gson
import androidx.work.WorkInfo

class DownloadCommandHandler(
    val downloadWorker: DownloadTrainingCommand,
    val tag: String,
    val downloadWorkRequest: DiagnosticsWorkRequest,
    val requestCommand: DiagnosticsWorkRequest,
    val downloadCommand: DiagnosticsWorkRequest,
    val downloadManager: DownloadManager
) : (Any?) -> Unit {

    /**
     * A null list does nothing; every element must be a WorkInfo.
     */
    override fun invoke(list: Any?) {
        (list as List<*>?)?.forEach {
            val progressEvents = it as WorkInfo
            val downloadId = progressEvents.data.getLong("key_download_id")
            Timber.v(progressEvents.id.toString())
            when {
                // FAILED and CANCELLED are handled the same way: report, track the error, cancel
                // all three work requests, remove the DownloadManager entry, then mark failed.
                progressEvents.state == WorkState.FAILED -> {
                    downloadWorker.reportDownloadState(
                        Gson().toJson(it), tag, "startMaterialOrVideoDownload"
                    )
                    downloadWorker.trackDownloadError()

                    Timber.v(" Download command failed ${progressEvents.uuid}")
                    WorkManagerInstance
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(downloadWorkRequest.id)
                    WorkManagerInstance
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(requestCommand.id)
                    WorkManagerInstance
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(downloadCommand.id)
                    downloadManager.remove(downloadId)
                    downloadWorker.markDownloadFailed()
                }

                // Each failed or cancelled event in the list repeats these steps.
                progressEvents.state == WorkState.CANCELLED -> {
                    downloadWorker.reportDownloadState(
                        Gson().toJson(it), tag, "startMaterialOrVideoDownload"
                    )
                    downloadWorker.trackDownloadError()

                    Timber.v(" Download command cancelled ${progressEvents.uuid}")
                    WorkManagerInstance
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(downloadWorkRequest.id)
                    WorkManagerInstance
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(requestCommand.id)
                    WorkManagerInstance
                        .getInstance(downloadWorker.applicationContext).cancelWorkById(downloadCommand.id)
                    downloadManager.remove(downloadId)
                    downloadWorker.markDownloadFailed()
                }
            }
            when {
                // This check is separate from the one above; only downloadCommand reaching
                // SUCCEEDED counts as completion, and success of the other two requests is
                // ignored.
                progressEvents.uuid == downloadCommand.id &&
                        progressEvents.state == WorkState.SUCCEEDED -> {
                    downloadWorker.trackDownloadSuccess()

                    Timber.v("All Download workers succeeded")
                    downloadWorker.onDownloadComplete(null)
                }
            }
        }
    }
}
