/*
 * Submits a training request action, then refreshes carousels and training data on success, or
 * shows a message or a continue/cancel dialog for known error ids. performLaunch logs an analytics
 * attempt, awaits the submit and inspects only the first result's error ids. Each refresh step is
 * awaited before the next starts, so later reads see earlier updates. The dialog handlers receive
 * this command, and handleActionResponse passes a response to a factory-built command and executes
 * it.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IILTRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService
import com.zalnovik.learning.services.SubmitActionService
import java.util.Locale
import unnamed.AmplitudeEventTracker

class TrainingRequestCommand(
        private val user: User,
        private val training: Training,
        private val action: TrainingAction,
        private val submitActionService: ISubmitActionService,
        private val appAnalytics: AppAnalytics,
        private val trainingIdListRepository: ITrainingIdListRepository,
        private val trainingRepository: ITrainingRepository,
        private val trainingMetaRepository: ITrainingMetaRepository,
        private val iltRepository: IILTRepository,
        private val curriculumEventMetaData: CurriculumEventMetaData?,
        private val parentName: String,
        private val systemMessageUtil: DialogLauncher,
        private val baseSessionActivity: BaseSessionActivity,
        private val commandFactory: TrainingCommandFactory,
) : TrainingLaunchCommand(training, curriculumEventMetaData, parentName) {

    override fun getCommandName() = "TrainingRequest"
    override fun getRepository() = trainingMetaRepository
    
    override suspend fun performLaunch() {
        // The curriculum id property is null when no curriculum metadata was passed in.
        val requestAnalyticsParams = AmplitudeEventTracker().apply {
            this.putTrainingProperties(trainingTypeName = training.type.name, trainingLoId = training.loId, curriculumId = curriculumEventMetaData?.rootCurriculumId, isInUserTranscript = training.isInUserTranscript)
            this.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
        }
        
        appAnalytics.logAmplitudeEventWithProperties(
                AppAnalytics.AmplitudeEventType.REQUEST_TRAINING_ATTEMPT,
                requestAnalyticsParams
        )
        
        // Only the first entry of the response data is examined, and null or empty data gives a
        // null result.
        val submitActionResults = submitActionService.submit(training.loId, action).await()
        val result = submitActionResults.data?.firstOrNull()
        
        // A null result, null errorIds or an empty list all take this success branch.
        if (result?.errorIds.isNullOrEmpty()) {
            trainingIdListRepository.refreshAllCarousels(user).await()

            // This one flag decides both the extra session refresh and whether the final training
            // refresh forces the network.
            val isModuleLooseAggregationType = IltRefreshRule.isActionInternal(training.type, parentName)
            // The == false test rules out both null metadata and curriculum data, and it
            // smart-casts the metadata to non-null for the eventId read below.
            if (isModuleLooseAggregationType && curriculumEventMetaData?.isDataForCurriculum == false) {
                Timber.v("TrainingRequest - training request event detail refresh start")
                // A missing event id still yields a key because of orEmpty.
                val eventKey: String = Training.makeKey(user.portal.portalString, user.id, curriculumEventMetaData.eventId.orEmpty())
                val eventTraining = trainingRepository.get(eventKey)
                // The type check also excludes a null lookup, and the event is refetched from the
                // network only when it is not yet in the user's transcript.
                if (eventTraining is Training && !eventTraining.isInUserTranscript) {
                    Timber.v("TrainingRequest - training request event is not in transcript, session requested, event refresh start")
                    trainingRepository.refresh(eventKey, forceNetwork = true).await()
                    Timber.v("TrainingRequest - training request event is not in transcript, session requested, event refresh end")
                }
            }

            if (isModuleLooseAggregationType) {
                iltRepository.refreshAsyncSessionDetailsWithPartList(user, training.loId, true).await()
            }
            
            // The network is forced only for the internal-action case; otherwise forceNetwork is
            // false.
            trainingRepository.refresh(training.key, forceNetwork = isModuleLooseAggregationType).await()
            
            Timber.v("TrainingRequest - training request completed")
        } else {
            // Here the result is non-null with at least one error id. Ids other than 9, 11 and 14
            // are only logged, and if several are present, 9 is handled before 11 and 11 before
            // 14.
            Timber.v("TrainingRequest - errorIds: ${result?.errorIds}")
            
            // 9: pending prerequisite, 11: schedule conflict, 14: watchlist request
            if (result?.errorIds?.contains(9) == true) {
                // Lowercasing with Locale.ROOT keeps the text independent of the device locale,
                // and a missing type becomes empty text.
                val localizedType = training.localizedType.orEmpty().lowercase(Locale.ROOT)
                val pendingMessage = baseSessionActivity.getString(
                    R.string.res_prerequisite_pending_error_with_type,
                    localizedType
                )
                systemMessageUtil.showTitled(
                    baseSessionActivity,
                    pendingMessage,
                    R.string.res_training_action_error_title
                )
            } else if (result?.errorIds?.contains(11) == true) {
                // The dialog is built and shown at once, and its continue handler gets this
                // command and the failing result.
                systemMessageUtil.createDialog(
                    baseSessionActivity,
                    R.string.res_training_action_error_title,
                    R.string.res_schedule_conflict_error,
                    R.string.res_continue,
                    R.string.cancel,
                    ConflictContinueHandler(this, result),
                    ConflictCancelHandler(),
                    true
                ).show()
            } else if (result?.errorIds?.contains(14) == true) {
                systemMessageUtil.createDialog(
                    baseSessionActivity,
                    R.string.res_training_action_error_title,
                    R.string.res_request_add_to_watlist_error,
                    R.string.res_continue,
                    R.string.cancel,
                    WatchlistContinueHandler(this, result),
                    WatchlistCancelHandler(),
                    true
                ).show()
            }
        }
    }
    
    /**
     * The exception is only logged at verbose level, and no message is shown from here.
     */
    override fun onError(ex: Exception) {
        Timber.v(ex, "ILT TrainingRequest")
    }

    /**
     * Builds a follow-up command with the same training, activity, metadata and parent name, and
     * runs it with this command's analytics.
     */
    fun handleActionResponse(actionResult: SubmitActionService.SubmitActionResponse) {
        commandFactory.create(training, actionResult, baseSessionActivity, curriculumEventMetaData, parentName).execute(appAnalytics)
    }
}
