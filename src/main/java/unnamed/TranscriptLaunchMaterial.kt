/*
 * Launches material for a training in the user's transcript and hands it to a DocumentOpener, with
 * performLaunch simply delegating to launch. The launch logs an optional attempt event, then
 * submits the action when online or marks offline data for sync. It then resolves a URL, opens it
 * and refreshes the training when online. URL resolution prefers a downloaded file path, then the
 * material URL from freshly refreshed legacy info, and otherwise logs an error and throws.
 */
package unnamed

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.courseplayer.DocumentOpener
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingLegacyInfoRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService
import kotlinx.coroutines.CompletableDeferred

class TranscriptLaunchMaterial(
        private val user: User,
        private val training: Training,
        private val context: BaseSessionActivity,
        private val action: TrainingAction,
        private val submitActionService: ISubmitActionService,
        private val appAnalytics: AppAnalytics,
        private val legacyInfoRepository: ITrainingLegacyInfoRepository,
        private val trainingMetaRepository: ITrainingMetaRepository,
        private val trainingRepository: ITrainingRepository,
        private val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
        private val httpClientManager: NetworkClient,
        private val curriculumEventMetaData: CurriculumEventMetaData? = null,
        private val trackLaunchAttempt: Boolean = true,
        private val networkUtilWrapper: NetworkUtilWrapper,
        private val systemMessageUtilWrapper: DialogLauncher,
        coroutineUtils: CoroutineScopeFactory,
        private val parentName: String
) :
        TrainingLaunchCommand(training, curriculumEventMetaData) {

    /**
     * Built once per command from the portal base URL and the launch settings; launch passes this
     * instance to openDocument.
     */
    private val documentOpener = DocumentOpener(
            context,
            user.portal.baseUrl.toString(),
            parentName,
            training,
            curriculumEventMetaData,
            trackLaunchAttempt,
            appAnalytics,
            systemMessageUtilWrapper,
            coroutineUtils
    )

    override fun getCommandName(): String {
        return "TranscriptLaunchMaterial"
    }

    override suspend fun performLaunch() {
        launch()
    }

    override fun getRepository(): ITrainingMetaRepository {
        return trainingMetaRepository
    }

    suspend fun launch() {
        // A training outside the user's transcript records an error for its key, shows the general
        // error message and stops before any analytics or submission.
        if (!training.isInUserTranscript) {
            trainingMetaRepository.incrementError(training.key, null)
            systemMessageUtilWrapper.showMessage(context, R.string.command_error_general)
            return
        }

        if (trackLaunchAttempt) {
            val amplitudeEventType = AppAnalytics.AmplitudeEventType.LAUNCH_TRAINING_ATTEMPT
            val properties = AmplitudeEventTracker()
            properties.putTrainingProperties(
                    training.type.name,
                    training.loId,
                    curriculumEventMetaData?.rootCurriculumId,
                    training.isInUserTranscript
            )
            properties.putStringProperty(
                    AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE,
                    parentName
            )
            appAnalytics.logAmplitudeEventWithProperties(amplitudeEventType, properties)
        }
        // Read before the network check so that the same record serves both the offline sync mark
        // and URL resolution, which means a downloaded file path is used even when online.
        var offlineInformation = trainingOfflineInformationRepository.get(training.key)
        if (networkUtilWrapper.isNetworkAvailable()) {
            // When online, the action is submitted and launch waits for it before resolving the
            // URL.
            submitActionService.submit(training.loId, action).await()
        } else {
            // When offline, the stored record, if there is one, is marked DOWNLOAD_NEEDS_SYNC and
            // written back; with no record nothing is saved.
            offlineInformation?.downloadStatus = DownloadStatus.DOWNLOAD_NEEDS_SYNC
            offlineInformation?.let { trainingOfflineInformationRepository.put(it) }
        }

        val materialUrl = resolveMaterialUrl(offlineInformation)
        // openDocument returns an already completed deferred, so this await resumes as soon as
        // handleMaterial returns.
        openDocument(materialUrl, documentOpener).await()

        // Connectivity is checked again here, so a refresh can run after submission was skipped,
        // or be skipped after a submission.
        if (networkUtilWrapper.isNetworkAvailable()) {
            trainingRepository.refresh(training.key, curriculumEventMetaData).await()
        }
    }

    suspend fun resolveMaterialUrl(offlineInformation: TrainingOfflineInformation?): String {
        // A non-null downloaded path is returned as is, without touching the network.
        offlineInformation?.downloadedFilePath?.let { return it }

        val liveLegacyInfo = legacyInfoRepository.refresh(user, training).await().value
        val materialUrl = liveLegacyInfo?.data?.materialUrl
        // isNullOrEmpty rejects both a null and an empty URL, sending either one to the error
        // path.
        if (!materialUrl.isNullOrEmpty()) {
            return httpClientManager.resolveUrl(materialUrl)
        }

        // The failure path logs LAUNCH_TRAINING_ERROR with BAD_URL and then throws, so launch
        // never opens a document or refreshes.
        val properties = AmplitudeEventTracker()
        properties.putTrainingErrorProperties(
                AmplitudeEventTracker.ErrorType.BAD_URL,
                training.type.name,
                training.loId,
                curriculumEventMetaData?.rootCurriculumId,
                training.isInUserTranscript,
                ""
        )
        properties.putStringProperty(
                AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE,
                parentName
        )
        appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.LAUNCH_TRAINING_ERROR, properties)
        throw RuntimeException("Could not find material URL.")
    }

    suspend fun openDocument(materialUrl: String, documentOpener: DocumentOpener): CompletableDeferred<Boolean> {
        val completableDeferred = CompletableDeferred<Boolean>()
        // Completed with true before handleMaterial runs, so the result never reflects how opening
        // went.
        completableDeferred.complete(value = true)

        documentOpener.handleMaterial(materialUrl, user)
        return completableDeferred
    }

}
