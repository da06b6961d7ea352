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

/**
 * A command class to handle the registration process for a training event.
 * This class extends TrainingLaunchCommand and specifically handles the registration
 * or waitlist addition for training events.
 *
 * @param user The user attempting to register
 * @param training The training event to register for
 * @param activity The current activity context
 * @param action The specific training action to perform
 * @param submitActionService Service for submitting training actions
 * @param appAnalytics Analytics service for tracking user actions
 * @param trainingIdListRepository Repository for managing training ID lists
 * @param trainingRepository Repository for training data
 * @param trainingMetaRepository Repository for training metadata
 * @param data Curriculum event metadata
 * @param parentName Name of the parent curriculum item
 * @param systemMessageUtil Utility for showing system messages/dialogs
 */
class TrainingRegisterCommand(
    user: User,
    private val training: Training,
    private val activity: BaseSessionActivity,
    private val action: TrainingAction,
    private val submitActionService: ISubmitActionService,
    appAnalytics: AppAnalytics,
    private val trainingIdListRepository: ITrainingIdListRepository,
    private val trainingRepository: ITrainingRepository,
    private val trainingMetaRepository: ITrainingMetaRepository,
    data: CurriculumEventMetaData?,
    private val parentName: String,
    private val systemMessageUtil: DialogLauncher
) : TrainingLaunchCommand(training, data) {

    /**
     * Executes the registration process by submitting the action to the training service
     * and handling any errors in the response.
     *
     * Unless the response reports errors, it refreshes the training data and logs the completion.
     */
    override suspend fun performLaunch() {
        // Suspends until the submit completes; a failure here skips the refresh below.
        val response = submitActionService.submit(training.loId, action).await()
        // Only the first entry of the response is checked. A null or empty data list counts as
        // success and goes on to the refresh.
        response.data?.firstOrNull()?.let { submitResponse ->
            if (submitResponse.errorIds?.isNotEmpty() == true) {
                Timber.v(
                    "ILT AddToWaitlist Error ids: %s",
                    submitResponse.errorIds
                )
                // Returning here skips the refresh, so the stored training keeps the state it had
                // before the rejected action.
                return
            }
        }
        // Runs only after a submit without error ids, so the stored training reflects the new
        // registration state. Awaiting it means the completion log is written only after the
        // refresh.
        trainingRepository.refresh(
            training.key,
            forceNetwork = IltRefreshRule.isActionInternal(training.type, parentName)
        ).await()
        Timber.v("TrainingRegisterCommand - completed")
    }

    /**
     * Returns the repository used for managing training metadata.
     *
     * @return The ITrainingMetaRepository instance
     */
    override fun getRepository(): ITrainingMetaRepository = trainingMetaRepository

    /**
     * Handles any errors that occur during the registration process.
     * Displays a generic error message to the user.
     *
     * @param ex The exception that occurred
     */
    override fun onError(ex: java.lang.Exception) {
        ex.printStackTrace()
        Timber.v("ILT  $ TrainingRegisterCommand$Unit")
        // Every exception type shows the same generic message; no detail from ex reaches the user.
        systemMessageUtil.showMessage(activity, R.string.login_something_went_wrong)
    }

    /**
     * Returns the name of this command for identification purposes.
     *
     * @return The command name string
     */
    override fun getCommandName(): String = "TrainingRegisterCommand"
}
