/*
 * Launches an external-content training: it fetches the launch URL for the training's learning
 * object, works out what the URL points to, logs a launch attempt and routes to a matching viewer.
 * Video, audio and YouTube links open the video player graph with the training details in a
 * bundle. Documents are downloaded and opened, and HTML or unresolved content is opened as a link.
 * The content type comes from the URL text for YouTube and otherwise from the MIME type the remote
 * file service reports.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.courseplayer.DocumentOpener
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.services.CheckRemoteFileService
import com.zalnovik.learning.services.ISubmitActionService
import com.zalnovik.learning.services.LoginBridgeService

class TranscriptExternalContentLaunchCommand(
    private val user: User,
    private val training: Training,
    private val activity:  BaseSessionActivity,
    private val action: TrainingAction,
    private val submitActionService: ISubmitActionService,
    private val curriculumMetadata: CurriculumEventMetaData?,
    private val remoteFileService: CheckRemoteFileService,
    private val loginBridgeService: LoginBridgeService,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val urlUtils: ExternalLinkOpener,
    private val appAnalytics: AppAnalytics,
    private val parentName: String,
    private val systemMessageUtil: DialogLauncher,
    private val  coroutineUtils: CoroutineScopeFactory
) : TrainingLaunchCommand(training, curriculumMetadata, parentName) {

    /**
     * Always true, so the analytics event is always logged and both player bundles carry
     * isSimpleLaunch = true.
     */
    private val isSimpleLaunch = true

    override fun getCommandName(): String = "TranscriptLaunchExternalContentCommand"

    override suspend fun performLaunch() {
        val loID = training.loId
        // With no URL the launch ends here, without logging or navigating.
        val url = submitActionService.getURL(loID, action) ?: return
        // Resolved before logging because the content type is one of the logged properties; this
        // may suspend on a remote lookup.
        val contentType = resolveContentType(url)
        if (isSimpleLaunch) {
            appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.LAUNCH_TRAINING_ATTEMPT, AmplitudeEventTracker().apply {
                putTrainingProperties(training.type.name,
                    training.loId, curriculumMetadata?.rootCurriculumId, training.isInUserTranscript)
                putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
                putStringProperty(AmplitudeEventTracker.AmplitudeProperty.EXTERNAL_CONTENT_TYPE, contentType.name)
            })
        }
        when (contentType) {
            ContentType.Video, ContentType.Audio -> {
                // For audio and video the whole URL is passed as videoId, with isYoutube false.
                val videoId = url
                val args = bundleOf(
                    Pair("trainingLoId", training.loId),
                    Pair("trainingType", training.type.name),
                    Pair("isInUserTranscript", training.isInUserTranscript),
                    Pair("curriculumMetadata", curriculumMetadata),
                    Pair("isSimpleLaunch", isSimpleLaunch),
                    Pair("videoId", videoId),
                    Pair("isYoutube", false)
                )
                // Both player cases navigate to the same graph on the navHost controller; only
                // videoId and isYoutube differ.
                Navigation.findNavController(activity, R.id.navHost)
                    .navigate(R.id.graphVideoPlayerBase, args, null)
            }
            ContentType.Document -> {
                val documentOpener =
                    DocumentOpener(
                        activity.applicationContext,
                        user.portal.baseUrl.toString(),
                        parentName,
                        training,
                        curriculumMetadata,
                        true,
                        appAnalytics,
                        systemMessageUtil,
                        coroutineUtils
                    )
                documentOpener.downloadAndOpen(url)
            }
            ContentType.Youtube -> {
                // YouTube links pass only the extracted video id, not the whole URL.
                val videoId = url.getYoutubeVideoId()
                val args = bundleOf(
                    Pair("trainingLoId", training.loId),
                    Pair("trainingType", training.type.name),
                    Pair("isInUserTranscript", training.isInUserTranscript),
                    Pair("curriculumMetadata", curriculumMetadata),
                    Pair("isSimpleLaunch", isSimpleLaunch),
                    Pair("videoId", videoId),
                    Pair("isYoutube", true)
                )
                Navigation.findNavController(activity, R.id.navHost)
                    .navigate(R.id.graphVideoPlayerBase, args, null)
            }
            ContentType.HTML, ContentType.None -> {
                // Also reached when the remote file lookup fails, because resolveContentType then
                // returns None.
                urlUtils.openLink(url, activity, loginBridgeService, false)
            }
        }
    }

    override fun getRepository(): ITrainingMetaRepository {
        return trainingMetaRepository
    }

    /**
     * YouTube URLs are matched by substring first, so they never reach the remote service; every
     * other URL is classified by its reported MIME type prefix.
     */
    suspend fun resolveContentType(url: String): ContentType {
        val imageExtensionsList = imageExtensions
        if(url.contains("youtube.com") || url.contains("youtu.be")){
            return ContentType.Youtube
        }
        // A failed or empty lookup gives None rather than throwing.
        val fileInfo = remoteFileService.getFileInfo(url).getOrNull() ?: return ContentType.None
        return when {
            fileInfo.mimeType.startsWith("audio/") -> ContentType.Audio
            fileInfo.mimeType.startsWith("video/") -> ContentType.Video
            fileInfo.mimeType.startsWith("application/") -> ContentType.Document
            // Only the exact string matches, so "text/html; charset=utf-8" falls through to None.
            fileInfo.mimeType == "text/html" -> ContentType.HTML
            else -> ContentType.None
        }
    }
}
