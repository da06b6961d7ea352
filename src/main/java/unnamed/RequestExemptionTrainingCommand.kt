/*
 * Command that asks for an exemption from a training and tells the user the outcome. performLaunch
 * logs an analytics event, submits the request through submitActionService and waits for the
 * reply. If the reply's first entry has error ids, it shows a generic error. Otherwise it
 * refreshes the training in trainingRepository and waits for that to finish. It then logs a
 * success event with the same properties and shows a titled success message that names the
 * training. onError logs the exception and shows the same generic error, and getRepository hands
 * the meta repository to the TrainingLaunchCommand base.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.common.RequestExemptionReasonBody
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService
import unnamed.AmplitudeEventTracker

class RequestExemptionTrainingCommand(
    user: User,
    training: Training,
    activity: BaseSessionActivity,
    action: TrainingAction,
    submitActionService: ISubmitActionService,
    appAnalytics: AppAnalytics,
    trainingRepository: ITrainingRepository,
    trainingMetaRepository: ITrainingMetaRepository,
    curriculumEventMetaData: CurriculumEventMetaData?,
    parentName: String,
    requestExemptionReasonBody: RequestExemptionReasonBody,
    systemMessageUtil: DialogLauncher
) :
    TrainingLaunchCommand(training, curriculumEventMetaData) {

    private val training = training
    private val activity = activity
    private val action = action
    private val submitActionService = submitActionService
    private val appAnalytics = appAnalytics
    private val trainingRepository = trainingRepository
    private val trainingMetaRepository = trainingMetaRepository
    private val curriculumEventMetaData = curriculumEventMetaData
    /**
     * Stored as pageName; it becomes the PARENT_PAGE analytics property and is also passed to
     * IltRefreshRule when refreshing.
     */
    private val pageName = parentName
    private val requestExemptionReasonBody = requestExemptionReasonBody
    private val systemMessageUtil = systemMessageUtil

    override suspend fun performLaunch() {
        // These properties are built once and reused, so the request event and the success event
        // carry the same training and parent page values.
        val analyticsParams = AmplitudeEventTracker()
        analyticsParams.putTrainingProperties(
            training.type.name, training.loId, curriculumEventMetaData?.rootCurriculumId,
            training.isInUserTranscript
        )
        analyticsParams.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, pageName)
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.REQUEST_EXEMPTION_FROM_TRAINING,
            analyticsParams
        )
        val operation = submitActionService.submitRequestExemption(
            training.loId,
            action,
            requestExemptionReasonBody
        )
        val result = operation.await()
        // Only the first entry of the reply's data is checked; null data or an empty list counts
        // as having no errors.
        val response = result.data?.firstOrNull()
        var isErrorIdsPresent = false
        if (response != null) {
            val errorIds = response.errorIds
            // An empty errorIds list counts as success, just like a null one.
            if (errorIds != null && errorIds.isNotEmpty()) {
                isErrorIdsPresent = true
            }
        }
        if (isErrorIdsPresent) {
            systemMessageUtil.showMessage(activity, R.string.login_something_went_wrong)
            // response cannot be null here, because the flag is set only when response exists and
            // has error ids.
            Timber.v("ILT request exemption Error ids: %s", response?.errorIds)
        } else {
            val refreshJob =
                trainingRepository.refresh(
                    training.key,
                    null,
                    IltRefreshRule.isActionInternal(training.type, pageName)
                )
            // The refresh is awaited before the success event and message, so the repository is
            // updated before the user is told.
            refreshJob.await()
            if (operation.isCompleted) {
                appAnalytics.logAmplitudeEventWithProperties(
                    AppAnalytics.AmplitudeEventType.REQUEST_EXEMPTION_FROM_TRAINING_SUCCESS,
                    analyticsParams
                )
                // notify user
                val successMessage = String.format(
                    activity.getString(R.string.res_request_exemption_success),
                    training.title
                )
                // The success text is the resource format string with the training title filled
                // in.
                systemMessageUtil.showTitled(activity, successMessage, null)
            }
            Timber.v("TrainingRequestExemptionCommand - training request exemption completed")
        }
    }

    override fun getRepository(): ITrainingMetaRepository? {
        return trainingMetaRepository
    }

    override fun getCommandName(): String = "TrainingRequestExemptionCommand"

    override fun onError(ex: Exception) {
        Timber.v(ex, "ILT TrainingRequestExemptionCommand")
        // Failures show the same generic text as the error id branch, so the user sees one error
        // message in both cases.
        systemMessageUtil.showMessage(activity, R.string.login_something_went_wrong)
    }
}
