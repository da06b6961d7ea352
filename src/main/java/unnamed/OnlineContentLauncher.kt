/*
 * performLaunch, the base command's launch hook, runs loadContent. loadContent fetches the legacy
 * info and the manifest concurrently, stores them in the legacyInfo and manifest fields, and then
 * runs ScormFlagUpdater with this launcher. proceedWithLaunch reads those same fields, so it sees
 * loaded data only after loadContent has stored it. It records the launch, builds and injects a
 * CourseLauncher, and then either logs a success event or counts an error.
 */
package unnamed

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.courseplayer.CourseLauncher
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingLegacyInfo
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingLegacyInfoRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.IAICCService
import com.zalnovik.learning.services.content.IManifestService
import com.zalnovik.learning.services.content.IStateService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import timber.log.Timber

/**
 * Launches a training's online content (SCORM / AICC package or online page) from the transcript:
 * loads the training's legacy launch info and its content manifest together, marks the training
 * as non-SCORM when the manifest names no package, then opens the content.
 */
class OnlineContentLauncher(
    private val baseSessionActivity: BaseSessionActivity,
    private val user: User,
    private val training: Training,
    private val trainingLegacyInfoRepository: ITrainingLegacyInfoRepository,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val trainingIdListRepository: ITrainingIdListRepository,
    private val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    private val trainingRepository: ITrainingRepository,
    private val appAnalytics: AppAnalytics,
    private val remoteConfig: FeatureFlagProvider,
    private val secureStorage: SecureStoragePreferences,
    private val curriculumEventMetaData: CurriculumEventMetaData? = null,
    private val manifestService: IManifestService,
    private val stateService: IStateService,
    private val aiccService: IAICCService,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val systemMessageUtilWrapper: DialogLauncher,
    private val coroutineUtils: CoroutineScopeFactory,
    private val customTabsLauncherUiUtil: CustomTabsLauncherUiUtil,
    private val parentName: String
) : TrainingLaunchCommand(training, curriculumEventMetaData, parentName) {

    /** The training's legacy launch info, once loaded. */
    var legacyInfo: TrainingLegacyInfo? = null

    /** The training's content manifest, once loaded. */
    var manifest: JSONObject = JSONObject()

    override fun getCommandName(): String = "OnlineContentLauncher"

    /**
     * The metadata repository given to the base command is the same one that proceedWithLaunch
     * counts errors in.
     */
    override fun getRepository(): ITrainingMetaRepository = trainingMetaRepository

    override suspend fun performLaunch() {
        loadContent()
    }

    /**
     * Loads the legacy info and the manifest in parallel, then hands on to [ScormFlagUpdater].
     */
    suspend fun loadContent() = coroutineScope {
        // Both async blocks start before either is awaited, so the refresh and the manifest fetch
        // overlap. coroutineScope returns only when both end, and it cancels the other if one
        // throws.
        val legacy = async {
            // Awaiting the refresh first means the cache read below sees the refreshed row, not an
            // older one.
            trainingLegacyInfoRepository.refresh(user, training).await()
            trainingLegacyInfoRepository.fetchCache(training.key)
        }
        val manifest = async {
            // Turns the callback-based fetch into a suspension: the callback gets the deferred,
            // and await resumes when that deferred is completed.
            CompletableDeferred<JSONObject>().also {
                manifestService.fetch(training.loId, JsonDeferredCallback(it), manifestService.getApi())
            }.await()
        }
        legacyInfo = legacy.await()
        // The qualified this is needed because the local manifest deferred shadows the field.
        this@OnlineContentLauncher.manifest = manifest.await()
        ScormFlagUpdater(this@OnlineContentLauncher, this@OnlineContentLauncher.manifest).run()
    }

    /**
     * Opens the content in the course player (CourseLauncher); without a page to open, the general command error is
     * shown.
     */
    suspend fun proceedWithLaunch() {
        // The launch is recorded before the player opens, so the record stands even when opening
        // fails below.
        trainingRepository.launch(training.loId)
        // legacyInfo is still null if loadContent has not stored it; injection into the launcher
        // is skipped when the app component is null.
        val courseLauncher = CourseLauncher(
            baseSessionActivity, user, training, legacyInfo, trainingOfflineInformationRepository.get(training.key)
        ).also { LearningApp.component?.inject(it) }
        Timber.v("OnlineContentLauncher - opening %s (notScorm=%s)", training.loId, legacyInfo?.isNotScorm)
        // On failure, the error count for the training's key goes up, and the return skips the
        // success event.
        if (!courseLauncher.launch(manifest)) {
            trainingMetaRepository.incrementError(training.key, null)
            systemMessageUtilWrapper.showMessage(baseSessionActivity, R.string.command_error_general)
            return
        }
        // The success event carries the training's type, its id, the root curriculum id (null
        // outside a curriculum), whether the training is in the transcript, and the parent page.
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.LAUNCH_TRAINING_SUCCESS,
            AmplitudeEventTracker().apply {
                putTrainingProperties(
                    training.type.name,
                    training.loId,
                    curriculumEventMetaData?.rootCurriculumId,
                    training.isInUserTranscript
                )
                putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
            }
        )
    }
}
