package unnamed

import timber.log.Timber

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingOfflineInformation

/**
 * Watches a sync down (content unlocked on the web: manifest and state fetched again, content
 * locked again). The lock step succeeding puts the record back to downloaded; a failed or cancelled
 * step marks the sync failed. Either end releases the training's counter.
 */
class SyncDownObserverCallback(
    private val trainingSyncManager: TrainingSyncManager,
    private val downloadStateManifestWorkRequest: OneTimeWorkRequest,
    private val contentLockingWorkRequest: OneTimeWorkRequest,
    private val offlineInfo: TrainingOfflineInformation,
    private val training: Training
) : (List<WorkInfo>) -> Unit {

    /** The chain reports every step (and again on each change); the record is settled once. */
    private var settled = false

    override fun invoke(workInfos: List<WorkInfo>) {
        workInfos.forEach {
            if (settled) return
            when {
                it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED -> {
                    Timber.v(" Sync down failed for ${training.title} at ${it.id}")
                    settled = true
                    trainingSyncManager.updateDownloadStatus(offlineInfo, DownloadStatus.DOWNLOAD_SYNC_FAILED)
                    trainingSyncManager.trainingMetaRepository.decrementCounter(training.key)
                }

                it.id == contentLockingWorkRequest.id && it.state == WorkInfo.State.SUCCEEDED -> {
                    Timber.v(" Sync down done for ${training.title}")
                    settled = true
                    trainingSyncManager.updateDownloadStatus(offlineInfo, DownloadStatus.DOWNLOAD_SUCCESSFUL)
                    trainingSyncManager.trainingMetaRepository.decrementCounter(training.key)
                    trainingSyncManager.trainingRepository.refresh(training.key, null)
                }
            }
        }
    }
}
