/*
 * Runs a training launch as a command with a shared guard, analytics and bookkeeping, and leaves
 * the actual launch to subclasses through performLaunch. execute refuses to start while a video is
 * playing. Otherwise it logs the command, increments the repository counter for the training key
 * and launches performLaunch on the main dispatcher. On failure it records the error in the
 * repository, logs it, sends analytics and then calls onError. Once the coroutine ends, the
 * counter is decremented whatever the outcome.
 */
package unnamed

import timber.log.Timber

import android.widget.Toast
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.exoplayer.ExoPlayerFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class TrainingLaunchCommand(
    private val training: Training,
    protected val curriculumMetaData: CurriculumEventMetaData? = null,
    private val parentPage: String? = null
) : AbstractSyncHandler() {

    override fun execute(appAnalytics: AppAnalytics) {
        // Make sure video player is not running
        if (ExoPlayerFragment.isVideoPlaying) {
            Toast.makeText(
                LearningApp.appContext(),
                R.string.video_is_being_played_please_close,
                Toast.LENGTH_SHORT
            ).show()
            // Returning here happens before the counter increment, so no matching decrement is
            // needed.
            return
        }

        appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.COMMAND, getCommandName())

        // This increment is paired with releaseCounter in the finally block; a null repository,
        // the default, turns both into no-ops.
        getRepository()?.incrementCounter(training.key)

        fun releaseCounter(cn: TrainingLaunchCommand) {
            cn.getRepository()?.decrementCounter(cn.training.key)
        }

        // Launch command
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // performLaunch runs on Dispatchers.Main inside a detached coroutine, so execute
                // returns before the launch finishes.
                performLaunch()
            } catch (e: Exception) {
                getRepository()?.incrementError(training.key, e)
                Timber.v(e.stackTrace.toString())
                appAnalytics.logCommandError(getCommandName(), e.message.toString())
                Timber.d("command : ${getCommandName()} , error : ${e.message}")

                appAnalytics.logAmplitudeEventWithProperties(
                    AppAnalytics.AmplitudeEventType.LAUNCH_TRAINING_ERROR,
                    amplitudeEventProperties = AmplitudeEventTracker().apply {
                        putTrainingErrorProperties(
                            errorType = AmplitudeEventTracker.ErrorType.GENERIC_ERROR,
                            trainingTypeName = training.type.name,
                            trainingLoId = training.loId,
                            curriculumId = curriculumMetaData?.rootCurriculumId,
                            isInUserTranscript = training.isInUserTranscript,
                            errorDetails = e.toString()
                        )

                        // PARENT_PAGE is added to the error event only when a parent page was
                        // supplied.
                        if (parentPage != null){
                            putStringProperty(
                                AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE,
                                parentPage
                            )
                        }
                    }
                )

                // onError runs only after the repository and analytics have recorded the failure;
                // by default it does nothing.
                onError(e)
            } finally {
                releaseCounter(this@TrainingLaunchCommand)
            }
        }
    }

    /**
     * This will be called when launching the training has failed with an exception
     */
    protected open fun onError(ex: Exception) {

    }

    abstract suspend fun performLaunch()

    /**
     * Defaults to null, which disables counter and error tracking; subclasses override it to
     * supply a repository.
     */
    open fun getRepository(): ITrainingMetaRepository? = null

}
