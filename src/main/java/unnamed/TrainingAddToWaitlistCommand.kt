/*
 * Adds a training to its waitlist. It logs an analytics event, submits the action, and logs
 * success if the submission completed. It stops early when the first response carries error ids;
 * otherwise it refreshes all carousels for the user and then the training itself, waiting for each
 * in turn. onError logs the exception and shows a generic failure message.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService

class TrainingAddToWaitlistCommand(
        private val user: User,
        private val training: Training,
        private val activity: BaseSessionActivity,
        private val action: TrainingAction,
        private val submitActionService: ISubmitActionService,
        private val appAnalytics: AppAnalytics,
        private val trainingIdListRepository: ITrainingIdListRepository,
        private val trainingRepository: ITrainingRepository,
        private val trainingMetaRepository: ITrainingMetaRepository,
        private val curriculumEventMetaData: CurriculumEventMetaData?,
        private val parentName: String,
        private val systemMessageUtil: DialogLauncher
) : TrainingLaunchCommand(training, curriculumEventMetaData) {

    override fun getCommandName(): String = "TrainingAddToWaitlistCommand"

    override suspend fun performLaunch() {
        // One tracker carries the training and parent page properties for both the attempt event
        // and the success event.
        val amplitudeEventTracker = AmplitudeEventTracker().apply {
            putTrainingProperties(
                    training.type.name,
                    training.loId,
                    curriculumEventMetaData?.rootCurriculumId,
                    training.isInUserTranscript
            )
            putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
        }

        appAnalytics.logAmplitudeEventWithProperties(
                AppAnalytics.AmplitudeEventType.ADD_TO_WAITLIST_OF_TRAINING,
                amplitudeEventTracker
        )

        // await suspends until the submission finishes, and isCompleted is then read on the same
        // submission object.
        with(submitActionService.submit(training.loId, action)) {
            val responses = await()
            if (isCompleted) {
                appAnalytics.logAmplitudeEventWithProperties(
                        AppAnalytics.AmplitudeEventType.ADD_TO_WAITLIST_SUCCESS,
                        amplitudeEventTracker
                )
            }

            //This value contain a list of items which contains a list of errorIds
            responses.data?.firstOrNull()?.run {
                if (!errorIds.isNullOrEmpty()) {
                    Timber.v("ILT AddToWaitlist Error ids: %s", errorIds)
                    // Returning here skips both refreshes, so the carousels and the training are
                    // left as they were before the attempt.
                    return
                }
            }
        }

        // The carousels are refreshed and awaited before the single training, so the two refreshes
        // never overlap.
        with(trainingIdListRepository.refreshAllCarousels(user)) { await() }

        with(trainingRepository.refresh(
                training.key,
                forceNetwork = IltRefreshRule.isActionInternal(
                        training.type,
                        parentName
                )
        )) { await() }
        Timber.v("TrainingAddToWaitlistCommand - training add to waitlist completed")
    }

    /**
     * Gives the base launch command the metadata repository it works with.
     */
    override fun getRepository(): ITrainingMetaRepository =
            trainingMetaRepository

    override fun onError(ex: Exception) {
        Timber.v("ILT  $ TrainingAddToWaitlistCommand${ex.printStackTrace()}")
        systemMessageUtil.showMessage(activity, R.string.login_something_went_wrong)
    }
}
