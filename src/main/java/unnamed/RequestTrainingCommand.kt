package unnamed

import com.zalnovik.learning.models.Training
import timber.log.Timber

/**
 * Records the user's request for the training (made from the transcript). The factory hands it only the training, so the command records
 * the request: the command event (base class) and the amplitude request event with the training's properties.
 */
class RequestTrainingCommand(
    val training: Training
) : TrainingLaunchCommand(training) {

    private var appAnalytics: AppAnalytics? = null

    override fun getCommandName(): String = "RequestTrainingCommand"

    override fun execute(appAnalytics: AppAnalytics) {
        this.appAnalytics = appAnalytics
        super.execute(appAnalytics)
    }

    override suspend fun performLaunch() {
        appAnalytics?.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.REQUEST_TRAINING,
            AmplitudeEventTracker().apply {
                putTrainingProperties(training.type.name, training.loId, null, training.isInUserTranscript)
            }
        )
        Timber.v("RequestTrainingCommand - completed")
    }
}
