/*
 * Routes one callback signature to four behaviours picked by the index fixed at construction,
 * casting context and the argument to whatever that branch needs. The last branch reads a
 * status-wrapped training-info result and opens the matching video. That branch also keeps the
 * launcher's trainingMetaRepository bookkeeping for the training's key: its error and unsupported
 * paths call incrementError and then decrementCounter, and the YouTube path calls decrementCounter
 * after navigating. An Akamai video with an expired timestamp is fetched again, and that newer
 * result is handed on to a forwarding observer.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.TrainingLegacyInfo
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class EventDetailsHandler(
    private val context: Any,
    private val index: Int
) : (Any?) -> Unit {

    /**
     * Every branch casts its inputs unchecked, so each index must be paired with the context and
     * argument types its branch expects.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // Only an explicit true stops the refresh indicator; null or false leave it as it
                // is.
                if (p1 as Boolean? == true) {
                    (context as EventDetailsFragment).binding.swipeRefresh.isRefreshing = false
                }
            }

            // Index 1 expects the argument to be a SemanticsScope and the context to be the label
            // string.
            1 -> {
                setLabel(p1 as SemanticsScope, context as String)
            }

            // Index 2 expects the context to be a callback taking a SmartCardModel, and passes the
            // argument straight to it.
            2 -> {
                val item = p1 as SmartCardModel
                (context as (SmartCardModel) -> Unit).invoke(item)
            }

            else -> {
                // Any index other than 0, 1 or 2 lands here. It expects observable data holding a
                // StatusResult, with the context being the TranscriptVideoLauncher.
                val t = p1 as ObservableData<*>
                val receiver = context as TranscriptVideoLauncher
                val trainingInfoLiveData = t
                val launcher = receiver
                val training = launcher.training
                val trainingRepo = launcher.trainingMetaRepository

                // A null value, or a status other than SUCCESS or ERROR, matches neither check, so
                // nothing is launched or recorded.
                if ((trainingInfoLiveData.value as StatusResult<*>?)?.status == ResultStatus.SUCCESS) {
                    (trainingInfoLiveData.value as StatusResult<*>?)?.let { it ->
                        // Handle success and launch the video
                        (it.data as TrainingLegacyInfo?)?.let { info ->

                            if (info.isYoutubeVideo) {
                                // launch youtube video
                                info.youtubeVideoId()?.let { videoId ->
                                    val bundle: Bundle = create(
                                        Pair(
                                            "trainingLoId",
                                            training.loId
                                        ),
                                        Pair("trainingType", training.type.name),
                                        Pair(
                                            "isInUserTranscript",
                                            training.isInUserTranscript
                                        ),
                                        Pair(
                                            "curriculumMetadata",
                                            launcher.curriculumEventMetaData
                                        ),
                                        Pair("videoId", videoId),
                                        Pair("isSimpleLaunch", launcher.isSimpleLaunch),
                                        Pair("isYoutube", true)
                                    )
                                    // Navigates through the navHost controller to the video player
                                    // graph, passing the bundle built above. That bundle carries
                                    // the training id, type, transcript flag, curriculum metadata,
                                    // video id, the simple-launch flag and isYoutube set to true.
                                    NavigationUtils.findController(
                                        launcher.activity,
                                        R.id.navHost
                                    ).navigate(
                                        R.id.graphVideoPlayerBase,
                                        bundle,
                                        null
                                    )
                                    // The counter drops only after navigation is requested. When
                                    // youtubeVideoId returns null, neither navigation nor this
                                    // decrement happens.
                                    trainingRepo.decrementCounter(training.key)
                                }
                            } else if (info.isAkamaiVideo) {
                                // launch akamai video
                                info.akamaiUrl()?.let { url ->
                                    if (info.isAkamaiTimeStampValid) {
                                        // A still-valid timestamp opens the Akamai URL directly
                                        // with the launcher's curriculum metadata.
                                        launcher.openVideo(
                                            url,
                                            training,
                                            launcher.curriculumEventMetaData,
                                            false
                                        )
                                    } else {
                                        // Call the API again and launch the video
                                        // wait for the API call result
                                        val trainingLegacyInfoResultLiveData =
                                            launcher.trainingLegacyInfoRepository.fetch(
                                                launcher.user,
                                                launcher.training
                                            )

                                        // observeForever has no lifecycle owner. The
                                        // ForwardingObserver is given the same live data it
                                        // observes plus a TrainingUrlOpener for this launcher, and
                                        // the refreshed result goes to them instead of being
                                        // handled here.
                                        trainingLegacyInfoResultLiveData.observeForever(
                                            ForwardingObserver(
                                                null,
                                                trainingLegacyInfoResultLiveData,
                                                TrainingUrlOpener(
                                                    launcher
                                                )
                                            )
                                        )
                                    }
                                }
                            } else {
                                // Training info that is neither YouTube nor Akamai is recorded as
                                // an error, the same way an ERROR status is.
                                trainingRepo.incrementError(training.key, null)
                                trainingRepo.decrementCounter(training.key)
                            }
                        }
                    }
                } else if ((trainingInfoLiveData.value as StatusResult<*>?)?.status == ResultStatus.ERROR) {
                    // Record the error
                    trainingRepo.incrementError(training.key, null)
                    // The error is recorded before the counter is decremented, matching the
                    // unsupported-video path above.
                    trainingRepo.decrementCounter(training.key)
                }
            }
        }
    }
}
