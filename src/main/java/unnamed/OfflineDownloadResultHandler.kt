/*
 * Reacts to WorkManager status lists for one training's offline download. For every failed or
 * cancelled entry it marks the stored offline info as needing sync, refreshes its offline actions
 * and decrements the training's counter. For every succeeded entry it marks it synced, decrements
 * the counter, refreshes the training and, when a detail repository and smart card model exist,
 * loads card details. Other states are ignored. Being a function type, it can be passed wherever a
 * List<WorkInfo> callback is expected.
 */
package unnamed

import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.launch
import androidx.work.WorkInfo

class OfflineDownloadResultHandler(
    private val offlineInfo: TrainingOfflineInformation,
    private val dependencies: TrainingSyncManager,
    private val training: Training
) : (List<WorkInfo>) -> Unit {
    override fun invoke(progressEvents: List<WorkInfo>) {
        progressEvents.forEach { progressEvent ->
            when (progressEvent.state) {
                WorkInfo.State.CANCELLED, WorkInfo.State.FAILED -> {
                    offlineInfo.downloadStatus = DownloadStatus.DOWNLOAD_NEEDS_SYNC
                    dependencies.offlineInformationRepository.put(offlineInfo)
                    dependencies.trainingActionsRepository.refreshOfflineActions(offlineInfo)
                    dependencies.trainingMetaRepository.decrementCounter(training.key)
                }

                WorkInfo.State.SUCCEEDED -> {
                    offlineInfo.downloadStatus = DownloadStatus.DOWNLOAD_SYNCED
                    dependencies.offlineInformationRepository.put(offlineInfo)
                    dependencies.trainingMetaRepository.decrementCounter(training.key)
                    dependencies.trainingRepository.refresh(training.key, null)
                    dependencies.smartCardDetailViewRepository?.let { detailViewRepository ->
                        (offlineInfo.smartCardModel.target as SmartCardModel?)?.let {
                            with(dependencies.coroutineUtils) {
                                // The load runs in a newly created scope, so invoke returns
                                // without waiting for it.
                                createDefaultScope().launch {
                                    SmartCardDetailLoader(detailViewRepository, it).load(this)
                                }
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}
