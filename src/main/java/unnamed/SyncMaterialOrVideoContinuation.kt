/*
 * Syncs one offline training by submitting its first launch-material or launch-video action,
 * handling pending auto-complete, refreshing the training and smart card detail, and then marking
 * it synced. Errors are logged and swallowed, so a failure before the last step leaves the
 * download status unchanged.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

internal suspend fun TrainingSyncManager.syncMaterialOrVideo(
    information: TrainingOfflineInformation
) {
    try {
        val actions = trainingActionsRepository.get(information.key)

        val action = actions.find {
            it.actionId == ActionType.LaunchMaterial.value ||
                    it.actionId == ActionType.LaunchVideo.value
        }
        // If no such action exists or it has no URL, nothing is submitted and the status stays as
        // it was.
        if (action?.actionUrl == null) {
            return
        }

        submitActionService.submit(information.loId, action).await()
        processPendingForAutoMarkComplete(information, actions)

        trainingRepository.refresh(information.key).await()
        smartCardDetailViewRepository?.apply {
            // Skips the detail fetch when no smart card model is attached.
            val smartCardModel = information.smartCardModel.target as SmartCardModel? ?: return@apply
            fetchSmartCardDetail(smartCardModel.key, smartCardModel.loId, null, false)
        }

        Timber.v("6073, SyncCommand -> (syncMaterialOrVideo) before updateOfflineInfo")

        updateDownloadStatus(information, DownloadStatus.DOWNLOAD_SYNCED)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
