/*
 * Withdraws the user from a training: it logs an attempt event, submits the withdraw action and
 * waits for the response. An error id in the first response entry shows a generic message and
 * stops. Otherwise it may refresh session details through the ILT repository and then refreshes
 * the training itself. onError shows the same message for exceptions.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.common.WithdrawActionBody
import com.zalnovik.learning.repositories.IILTRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService
import com.zalnovik.learning.services.SubmitActionService

class TrainingWithdrawCommand(
    val user: User,
    val training: Training,
    val activity: BaseSessionActivity,
    val action: TrainingAction,
    val submitActionService: ISubmitActionService,
    val appAnalytics: AppAnalytics,
    val trainingRepository: ITrainingRepository,
    val trainingMetaRepository: ITrainingMetaRepository,
    val iltRepository: IILTRepository,
    val curriculumEventMetaData: CurriculumEventMetaData?,
    val parentName: String,
    val withdrawActionBody: WithdrawActionBody,
    val systemMessageUtil: DialogLauncher
) : TrainingLaunchCommand(training, curriculumEventMetaData) {

    override fun getCommandName(): String = "TrainingWithdrawCommand"

    override fun getRepository(): ITrainingMetaRepository = trainingMetaRepository

    override suspend fun performLaunch() {
        // The same tracker, with training properties and parent page, is attached to both the
        // attempt and the success event.
        val amplitudeEventTracker = AmplitudeEventTracker().apply {
            putTrainingProperties(
                trainingTypeName = training.type.name,
                trainingLoId = training.loId,
                curriculumId = curriculumEventMetaData?.rootCurriculumId,
                isInUserTranscript = training.isInUserTranscript
            ) }
        amplitudeEventTracker.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
        appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.WITHDRAW_FROM_TRAINING, amplitudeEventTracker)

        val submitAsync = submitActionService.submitWithdrawAction(training.loId, action, withdrawActionBody)
        // Suspends until submission completes; the result is cast to SubmitActionWrapper.
        val result = submitAsync.await() as SubmitActionService.SubmitActionWrapper
        // The success event is logged only when the first response entry carries no error ids.
        if (result.data?.firstOrNull()?.errorIds?.isNotEmpty() != true) {
            appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.WITHDRAW_FROM_TRAINING_SUCCESS, amplitudeEventTracker)
        }
        // Null data or an empty list counts as success here, so the success event is logged and
        // the refreshes below still run.
        val response = result.data?.firstOrNull()
        if (response != null && response.errorIds?.isNotEmpty() == true) {
            Timber.v("ILT Withdraw Error ids: %s", response.errorIds)
            systemMessageUtil.showMessage(activity, R.string.login_something_went_wrong)
            return
        }

        // This one decision controls both the session-detail refresh and whether the training
        // refresh forces the network.
        val isActionInternal = IltRefreshRule.isActionInternal(training.type, parentName)
        if (isActionInternal) {
            // Awaited before the training refresh, so the two refreshes run one after another.
            iltRepository.refreshAsyncSessionDetailsWithPartList(user, training.loId, true).await()
        }

        val trainingResource = trainingRepository.refresh(
            key = training.key,
            forceNetwork = isActionInternal
        )
        // Awaiting keeps performLaunch running until the training refresh finishes.
        trainingResource.await()

        Timber.v("TrainingWithdrawCommand - training withdraw completed")

    }

    override fun onError(ex: Exception) {
        Timber.v(ex, "ILT TrainingWithdrawCommand")
        // Exceptions get the same generic message as a response carrying error ids.
        systemMessageUtil.showMessage(activity, R.string.login_something_went_wrong)
    }
}
