/*
 * Logs a launch attempt, submits the requested action for the training, refreshes the carousels
 * and the training itself, then picks a launcher by the refreshed training's type. Each step
 * awaits its deferred result before the next starts, so the launcher works on data fetched after
 * the action was submitted. Online content, online classes, videos and external content each hand
 * off to their own launcher command and return. Materials fetch the first available actions and
 * launch the one matching the launch-material action id. A missing refreshed training or any other
 * type ends with no launch.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingLegacyInfoRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.CheckRemoteFileService
import com.zalnovik.learning.services.IAICCService
import com.zalnovik.learning.services.ISubmitActionService
import com.zalnovik.learning.services.LoginBridgeService
import com.zalnovik.learning.services.content.IManifestService
import com.zalnovik.learning.services.content.IStateService

/**
 * Submits the training action, refreshes the training and launches it according to its type.
 */
class TrainingLauncher(
    private val user: User,
    private val training: Training,
    private val action: TrainingAction,
    private val submitActionService: ISubmitActionService,
    private val baseSessionActivity: BaseSessionActivity,
    private val appAnalytics: AppAnalytics,
    private val trainingRepository: ITrainingRepository,
    private val trainingActionsRepository: ITrainingActionsRepository,
    private val trainingLegacyInfoRepository: ITrainingLegacyInfoRepository,
    private val trainingIdListRepository: ITrainingIdListRepository,
    private val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    private val httpClientManager: NetworkClient,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val remoteConfig: FeatureFlagProvider,
    private val secureStorage: SecureStoragePreferences,
    private val eventMetaData: CurriculumEventMetaData?,
    private val remoteFileService: CheckRemoteFileService,
    private val loginBridgeService: LoginBridgeService,
    private val manifestService: IManifestService,
    private val stateService: IStateService,
    private val aiccService: IAICCService,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val systemMessageUtilWrapper: DialogLauncher,
    private val urlUtils: ExternalLinkOpener,
    private val coroutineUtils: CoroutineScopeFactory,
    private val customTabsLauncherUiUtil: CustomTabsLauncherUiUtil,
    private val parentName: String
) : TrainingLaunchCommand(training, eventMetaData) {
    override fun getCommandName(): String = "RequestAndLaunch"

    // Hands the base command the same meta repository instance that is passed to the type-specific
    // launchers below.
    override fun getRepository(): ITrainingMetaRepository = trainingMetaRepository

    override suspend fun performLaunch() {
        // The event is logged before any network work, so it counts an attempt even when a later
        // step returns early or throws.
        appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.LAUNCH_AND_REQUEST_TRAINING_ATTEMPT, AmplitudeEventTracker().apply { putTrainingProperties(training.type.name, training.loId, eventMetaData?.rootCurriculumId, training.isInUserTranscript) })

        // Awaiting here means the refreshes below start only after the submission has completed.
        submitActionService.submit(training.loId, action).await()

        // Only completion matters here; the refreshed carousel result is not used.
        trainingIdListRepository.refreshAllCarousels(user).await()
        val trainingLiveData = trainingRepository.refresh(training.key).await()
        // A null live data value ends the launch quietly, with nothing logged.
        val trainingResource = trainingLiveData.value ?: return
        // The nullable cast turns missing data into an early return, but a non-null payload of
        // another type would still throw ClassCastException.
        val refreshedTraining = trainingResource.data as Training? ?: return

        //start action
        val actions = when (refreshedTraining.type) {
            // Both online types share one launcher. The return skips the material step, so actions
            // only ever gets a value from the Material branch.
            TrainingType.OnlineContent, TrainingType.OnlineClass -> {
                OnlineContentLauncher(baseSessionActivity, user, refreshedTraining, trainingLegacyInfoRepository, trainingMetaRepository, trainingIdListRepository, trainingOfflineInformationRepository, trainingRepository, appAnalytics, remoteConfig, secureStorage, manifestService = manifestService, stateService = stateService, aiccService = aiccService, networkUtilWrapper = networkUtilWrapper, systemMessageUtilWrapper = systemMessageUtilWrapper, coroutineUtils = coroutineUtils, customTabsLauncherUiUtil = customTabsLauncherUiUtil, parentName = parentName).execute(appAnalytics)
                return
            }
            // Video gets the originally requested action as well as the submit service, unlike the
            // online content launcher.
            TrainingType.Video -> {
                TranscriptVideoLauncher(user, refreshedTraining, action, baseSessionActivity, appAnalytics, trainingMetaRepository, trainingRepository, trainingLegacyInfoRepository, parentName = parentName, networkUtilWrapper = networkUtilWrapper, submitActionService = submitActionService, trainingOfflineInformationRepository = trainingOfflineInformationRepository, systemMessageUtilWrapper = systemMessageUtilWrapper, coroutineUtils = coroutineUtils).execute(appAnalytics)
                return
            }
            // This is the only launcher here that also receives the event metadata and the remote
            // file, login bridge and link services.
            TrainingType.ExternalContent -> {
                TranscriptExternalContentLaunchCommand(user, refreshedTraining, baseSessionActivity, action, submitActionService, eventMetaData, remoteFileService, loginBridgeService, trainingMetaRepository, urlUtils, appAnalytics, parentName, systemMessageUtilWrapper, coroutineUtils).execute(appAnalytics)
                return
            }
            // This is the only branch whose result becomes actions: the first available actions
            // for the refreshed training.
            TrainingType.Material -> {
                trainingActionsRepository.fetchFirstAvailable(refreshedTraining).await()
            }
            else -> {
                // At this point trainingResource.data is the same object as refreshedTraining, so
                // the logged type is the refreshed one.
                Timber.i("unsupported type: ${trainingResource.data?.type}")
                return
            }
        }
        // If actions is null or no id matches, nothing launches and nothing is logged. For
        // example, with two actions where only the second carries the launch-material id, only the
        // second is passed on.
        actions?.find { it.actionId == ActionType.LaunchMaterial.value }
            ?.let {
                // This launcher receives the matched action rather than the requested one, plus
                // the HTTP client that no other branch uses.
                TranscriptLaunchMaterial(
                    user,
                    refreshedTraining,
                    baseSessionActivity,
                    it,
                    submitActionService,
                    appAnalytics,
                    trainingLegacyInfoRepository,
                    trainingMetaRepository,
                    trainingRepository,
                    trainingOfflineInformationRepository,
                    httpClientManager,
                    networkUtilWrapper = networkUtilWrapper,
                    systemMessageUtilWrapper = systemMessageUtilWrapper,
                    coroutineUtils = coroutineUtils,
                    parentName = parentName
                ).execute(appAnalytics)
            }
    }
}
