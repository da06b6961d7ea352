/*
 * Launches a video training that has transcript info. performLaunch checks the training and may
 * log a launch-attempt event. It then raises the training's meta counter and either submits the
 * action (online) or marks stored offline data for sync. Next it opens the video from a downloaded
 * file, or else from the first video URL in the legacy info. openVideo sends non-playable local
 * files to DocumentOpener and everything else to the video player graph, and it lowers the counter
 * in both cases.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.courseplayer.DocumentOpener
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingLegacyInfoRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService

class TranscriptVideoLauncher(
    private val user: User,
    private val training: Training,
    private val action: TrainingAction,
    private val activity: BaseSessionActivity,
    private val appAnalytics: AppAnalytics,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val trainingRepository: ITrainingRepository,
    private val trainingLegacyInfoRepository: ITrainingLegacyInfoRepository,
    private val curriculumEventMetaData: CurriculumEventMetaData? = null,
    private val parentName: String,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val submitActionService: ISubmitActionService,
    private val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    private val systemMessageUtilWrapper: DialogLauncher,
    private val coroutineUtils: CoroutineScopeFactory,
    private val isSimpleLaunch: Boolean = true
) : TrainingLaunchCommand(training, curriculumEventMetaData, parentName)  {

    override fun getCommandName(): String {
        return "TranscriptLaunchVideo"
    }

    override suspend fun performLaunch() {
        // Anything that is not a Video with transcript info records an error for the key and
        // returns before the counter is raised.
        if (training.type != TrainingType.Video || training.transcriptInfo == null) {
            trainingMetaRepository.incrementError(training.key, null)
            return
        }

        // The attempt event is logged only for simple launches.
        if (isSimpleLaunch) {
            val eventType = AppAnalytics.AmplitudeEventType.LAUNCH_TRAINING_ATTEMPT
            val eventTracker = AmplitudeEventTracker().apply {
                putTrainingProperties(
                    trainingTypeName = training.type.name,
                    trainingLoId = training.loId,
                    curriculumId = curriculumEventMetaData?.rootCurriculumId,
                    isInUserTranscript = training.isInUserTranscript
                )
                putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
            }
            appAnalytics.logAmplitudeEventWithProperties(eventType, eventTracker)
        }

        // This increment is balanced later: each openVideo call decrements, and so does an error
        // from the legacy fetch.
        trainingMetaRepository.incrementCounter(training.key, 1)

        // Fetched once, so the same record serves both the offline sync mark and the local file
        // path below.
        val offlineInfo = trainingOfflineInformationRepository.get(training.key)
        if(networkUtilWrapper.isConnected()) {
            val submitAction = submitActionService.submit(training.loId, action)
            // The submission is awaited before any video is opened.
            submitAction.await()
        } else {
            // While offline, an existing record is flagged DOWNLOAD_NEEDS_SYNC and written back;
            // if there is no record, nothing is queued.
            offlineInfo?.let {
                it.downloadStatus = DownloadStatus.DOWNLOAD_NEEDS_SYNC
                trainingOfflineInformationRepository.put(it)
            }
        }

        val offlineFilePath = offlineInfo?.downloadedFilePath
        if (offlineFilePath != null) {
            // Passing true lets openVideo check the file extension and route files that are not
            // videos to DocumentOpener.
            openVideo(offlineFilePath, training, curriculumEventMetaData, true)
        } else {
            // Without a local file, the path is taken from legacy info. Only Resource.Success
            // results open a video; an error result releases the counter.
            trainingLegacyInfoRepository.fetch(user, training, true).also {
                // The observer is attached with observeForever, so the video opens whenever a
                // result is emitted, which may be after performLaunch has moved on. Statuses other
                // than SUCCESS and ERROR do nothing.
                it.observeForever(LiveDataObserver(null, it) { resource ->
                    if (resource.status == ResultStatus.SUCCESS) {
                        resource.data.let { legacyInfo ->
                            // Look for alternate coupled assets: the legacy info's streamed video
                            val akamaiVideoId = legacyInfo?.videoUrls?.firstOrNull()
                            // A missing first URL becomes an empty id. Because isLocalVideo is
                            // false, that id still goes to the player and never to DocumentOpener.
                            openVideo(akamaiVideoId.orEmpty(), training, curriculumEventMetaData, false)
                        }
                    } else if (resource.status == ResultStatus.ERROR) {
                        trainingMetaRepository.decrementCounter(training.key)
                    }
                })
            }
        }

        if(networkUtilWrapper.isConnected()) {
            // The refresh starts after the open has been set in motion and depends on connectivity
            // at this second check, not the first.
            trainingRepository.refresh(training.key, curriculumEventMetaData).await()
        }
    }

    /**
     * With isLocalVideo true, akamaiUrl is a downloaded file path; otherwise it is a streamed
     * video id. Each branch ends with one decrementCounter call.
     */
    fun openVideo(akamaiUrl: String, training: Training, curriculumEventMetaData: CurriculumEventMetaData?, isLocalVideo:Boolean) {
        // For example, a local path whose extension is not in videoExtensions, or a blank path,
        // takes this branch. Remote ids always skip it.
        if (isLocalVideo && (
                    akamaiUrl.isBlank() || !videoExtensions.contains(getFileExtension(akamaiUrl)) )) {
            // not directly playable, open it with the Document Opener
            val portal = user.portal.baseUrl.toString()
            // This branch passes the constructor's curriculumEventMetaData, while the player
            // bundle below uses the parameter.
            DocumentOpener(activity, portal, parentName, training, this.curriculumEventMetaData, isSimpleLaunch, appAnalytics, systemMessageUtilWrapper, coroutineUtils).apply {
                downloadAndOpen(akamaiUrl)
            }
            trainingMetaRepository.decrementCounter(training.key)
        } else {
            // launch video player
            val bundle: Bundle = bundleOf(
                "trainingLoId" to training.loId,
                "trainingType" to training.type.name,
                "isInUserTranscript" to training.isInUserTranscript,
                "curriculumMetadata" to curriculumEventMetaData,
                "videoId" to akamaiUrl,
                "isSimpleLaunch" to isSimpleLaunch,
                "isYoutube" to false,
                "isLocalVideo" to isLocalVideo
            )
            // Navigation is resolved from the activity's navHost, so that host must exist in the
            // activity's layout.
            Navigation.findNavController(activity, R.id.navHost)
                .navigate(
                    R.id.graphVideoPlayerBase,
                    bundle,
                    null
                )
            trainingMetaRepository.decrementCounter(training.key)
        }
    }
}
