/*
 * Launches a training that is already in the user's transcript. It logs a launch-attempt analytics
 * event, then submits the action for the training's loId. If the first result reports error id 1,
 * the server's message is shown. Otherwise a returned URL is resolved and opened, and when the
 * network is up the training is refreshed. A training outside the transcript instead records an
 * error and shows a general error message.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService
import com.zalnovik.learning.services.LoginBridgeService

class TranscriptLaunchSessionCommand(
    user: User,
    private val training: Training,
    private val activity: BaseSessionActivity,
    private val action: TrainingAction,
    private val submitActionService: ISubmitActionService,
    private val eventMetaData: CurriculumEventMetaData?,
    private val loginBridgeService: LoginBridgeService,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val trainingRepository: ITrainingRepository,
    private val urlUtils: ExternalLinkOpener,
    private val appAnalytics: AppAnalytics,
    private val parentName: String,
    private val systemMessageUtil: DialogLauncher,
    coroutineUtils: CoroutineScopeFactory,
    private val httpClientManager: NetworkClient,
    private val networkUtilWrapper: NetworkUtilWrapper

) : TrainingLaunchCommand(training, eventMetaData, parentName) {

    override fun getCommandName(): String = "TranscriptLaunchSessionCommand"

    override suspend fun performLaunch() {
        // Without the training in the transcript nothing is submitted. The meta repository records
        // an error for the training's key, and a general error message is shown.
        if (!training.isInUserTranscript) {
            trainingMetaRepository.incrementError(training.key, null)
            systemMessageUtil.showMessage(activity, R.string.command_error_general)
            return
        }

        // The event carries the type name, loId, root curriculum id (null without event metadata),
        // the transcript flag and the parent page.
        val amplitudeEventTracker = AmplitudeEventTracker().apply {
            putTrainingProperties(
                training.type.name,
                training.loId,
                eventMetaData?.rootCurriculumId,
                training.isInUserTranscript
            )
            putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
        }

        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.LAUNCH_TRAINING_ATTEMPT,
            amplitudeEventTracker
        )

        val iltSubmitActionRes =
            submitActionService.submit(training.loId, action).await().data
        // Only the first entry is used. A null or empty data list leaves this null, so neither the
        // error branch nor the URL branch runs and the launch ends with nothing shown.
        val submitActionResponse = iltSubmitActionRes?.firstOrNull()

        submitActionResponse?.let {
            // Error id 1 stops the launch: its message is shown if present and nothing is opened.
            // Other error ids fall through to the URL check.
            if (it.errorIds?.contains(1) == true) {
                it.message?.let { message -> systemMessageUtil.showTitled(activity, message, null) }
                Timber.v("ILT launch Error ids: %s", it.errorIds)
                return
            }
        }

        val url = submitActionResponse?.url
        if (url != null) {
            // The URL is passed through the network client's resolveUrl before it is opened.
            val launchUrl = httpClientManager.resolveUrl(url)
            Timber.v("VILT url received is ${launchUrl}")
            urlUtils.openLink(launchUrl, activity, loginBridgeService, true)

            // The refresh runs only when the network is available. Its forceNetwork flag comes
            // from IltRefreshRule.isActionInternal for the training type and parent page, and the
            // launch waits for the refresh to finish.
            if (networkUtilWrapper.isNetworkAvailable()) {
                val themeColor = IltRefreshRule.isActionInternal(training.type, parentName)
                trainingRepository.refresh(training.key, forceNetwork = themeColor).await()
            }
        }

    }

    override fun getRepository(): ITrainingMetaRepository {
        return trainingMetaRepository
    }

    override fun onError(ex: Exception) {
        // A failed launch is only logged here, with no message to the user.
        Timber.e(ex, "ILT TranscriptLaunchSessionCommand launch failed")
    }

}
