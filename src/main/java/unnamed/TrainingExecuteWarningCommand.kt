/*
 * Follows up on a submit-action response by sending its next action URL for the training's loId.
 * If the first returned item reports error ids, the command logs them and stops. Otherwise it
 * refreshes the carousels, then the ILT session details when IltRefreshRule says so, and then the
 * training itself. It waits for each refresh before starting the next. onError only logs the
 * exception.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IILTRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService
import com.zalnovik.learning.services.SubmitActionService

class TrainingExecuteWarningCommand(private val user: User, private val training: Training, val actionResult: SubmitActionService.SubmitActionResponse, private val submitActionService: ISubmitActionService, appAnalytics: AppAnalytics, private val trainingIdListRepository: ITrainingIdListRepository,val trainingRepository: ITrainingRepository, private val trainingMetaRepository: ITrainingMetaRepository, private val iltRepository: IILTRepository, data: CurriculumEventMetaData?, private val parentName: String, private val systemMessageUtil: DialogLauncher, baseSessionActivity: BaseSessionActivity) : TrainingLaunchCommand(training, data, parentName) {

    override fun getRepository(): ITrainingMetaRepository = trainingMetaRepository

    override fun getCommandName() = "TrainingExecuteWarningCommand"


    override suspend fun performLaunch() {
        val sessionId = training.loId
        val actionUrl = actionResult.nextActionUrl
        // Only the first element of the awaited response data is examined.
        val httpResponse = submitActionService.processActionUrl(
            sessionId,
            actionUrl,
            19
        ).await().data?.firstOrNull()
        // A missing response or an empty or null errorIds list lets the refreshes run. For
        // example, errorIds = [] continues, while a non-empty list returns.
        if (httpResponse != null && !httpResponse.errorIds.isNullOrEmpty()) {
            Timber.v("TrainingExecuteWarningCommand - errorIds: ${httpResponse.errorIds}")
            return
        }

            trainingIdListRepository.refreshAllCarousels(user).await()

            // One check decides both whether session details are refreshed and the flag passed to
            // trainingRepository.refresh.
            val isILT = IltRefreshRule.isActionInternal(training.type,parentName)
            if(isILT){
                iltRepository.refreshAsyncSessionDetailsWithPartList(user, training.loId,true).await()
            }
            // The training refresh uses training.key, while the action and session refresh use
            // loId.
            trainingRepository.refresh(training.key,null,isILT).await()

        Timber.v("TrainingExecuteWarningCommand - training action warning execution completed")
    }

    override fun onError(ex: Exception) {
        Timber.v(ex, "ILT TrainingExecuteWarningCommand - launch failed")
    }
}
