/*
 * Marks a training complete by submitting the action to the server, refreshing the carousel lists,
 * then the affected curriculum or smart card, then the training itself, and finally logging
 * analytics and recording success in the meta repository. Each step runs in order inside
 * performLaunch, and the awaited calls block the later ones, so a throw stops everything after it.
 * onError records a failure under the same training key and action type. The activity is optional
 * and is used only to offer the rate-app dialog.
 */
package unnamed

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TranscriptInfoStatus
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import com.zalnovik.learning.services.ISubmitActionService

/**
 * Mark Complete action.
 * Submits the action to notify the server that the item is marked as complete.
 */
class TranscriptMarkCompleteAction constructor (
    val activity: BaseSessionActivity?,
    val user: User,
    val training: Training,
    private val action: TrainingAction,
    private val submitActionService: ISubmitActionService,
    private val trainingIdListRepository: ITrainingIdListRepository,
    private val trainingRepository: ITrainingRepository,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val smartCardDetailViewRepository: ISmartCardDetailViewRepository,
    private val appAnalytics: AppAnalytics,
    private val remoteConfig: FeatureFlagProvider,
    private val secureStorage: SecureStoragePreferences,
    val curriculumEventMetaData: CurriculumEventMetaData? = null) :
    TrainingLaunchCommand(curriculumMetaData=curriculumEventMetaData,training=training){

    override fun getCommandName(): String {
        return "TranscriptMarkComplete"
    }

    override suspend fun performLaunch()  {
        val key = training.key
        // Notify server about new progress.
        submitActionService.submit(training.loId, action).await()

        // Runs only after the submit call has completed, so the carousel refresh is requested
        // after the server has received the action.
        trainingIdListRepository.refreshAllCarousels(user = user).await()
        // Without curriculum metadata, neither a curriculum nor a smart card is refreshed.
        // Curriculum data takes priority: the smart card branch runs only when isDataForCurriculum
        // is false and the user can access the LXP experience.
        curriculumEventMetaData?.let { curriculumEventMetaData ->
            if (curriculumEventMetaData.isDataForCurriculum) {
                val curriculumKey = Training.makeKey(
                    user.portal.portalString,
                    user.id,
                    curriculumEventMetaData.rootCurriculumId.orEmpty()
                )
                trainingRepository.refresh(curriculumKey)
            } else if(user.canAccessLXPExperience()) {
                val smartCardId = curriculumEventMetaData.smartCardId
                // A null or empty smart card id skips the detail refresh.
                if (smartCardId != null && smartCardId.isNotEmpty()) {
                    val smartCardKey =
                        SmartCardModel.makeKey(
                            user.portalString,
                            user.id,
                            smartCardId
                        )
                    smartCardDetailViewRepository.refreshSmartCardDetail(smartCardKey)
                }
            }
        }
        // Read from the training passed in, before the refresh below, so it tells whether the item
        // was already Completed before this action ran.
        val isTrainingFetched = training.status == TranscriptInfoStatus.Completed
        val completedTraining = trainingRepository.refresh(training.key, curriculumEventMetaData)
        // If the refreshed resource has a null value or null data, no rate-app prompt is shown,
        // but analytics and success recording still run.
        val learningObject = completedTraining.await().value?.data
        // Offer the rate-app prompt once the refreshed learning object is available.
        if (learningObject != null) {
            activity?.let {
                RateAppDialogFragment.showIfEligible(it,
                    isTrainingFetched, learningObject, secureStorage, remoteConfig)
            }

        }
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.COMPLETE_TRAINING_SUCCESS,
            AmplitudeEventTracker().apply {
                putTrainingProperties(
                    training.type.name,
                    training.loId,
                    curriculumEventMetaData?.rootCurriculumId,
                    training.isInUserTranscript
                )
            }
        )
        appAnalytics.logFirebaseEvent(AppAnalytics.FirebaseEventType.MARK_COMPLETED)
        // Recorded last, so success is flagged only once every earlier step has finished without
        // throwing.
        trainingMetaRepository.setActionSuccess(
            key,
            ActionType.MarkComplete.value,
            true
        )

    }

    override fun getRepository(): ITrainingMetaRepository {
        return trainingMetaRepository
    }

    /**
     * Stores the exception message, which may be null, against the same key and action type that
     * success uses.
     */
    override fun onError(exception: Exception) {
        val key = training.key
        trainingMetaRepository.setActionError(
            key, exception.message,
            ActionType.MarkComplete.value, true
        )
    }

}
