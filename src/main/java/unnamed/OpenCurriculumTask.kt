/*
 * Launch command that logs an attempt event, submits the action for the training, refreshes that
 * training, then refreshes all carousels for the user, and finally logs a success event. Each step
 * is awaited in turn. An exception from any step propagates and skips the success event.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService

class OpenCurriculumTask(
    private val user: User,
    private val training: Training,
    private val action: TrainingAction,
    private val submitActionService: ISubmitActionService,
    private val appAnalytics: AppAnalytics,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val trainingRepository: ITrainingRepository,
    private val trainingIdListRepository: ITrainingIdListRepository,
    private val curriculumEventMetaData: CurriculumEventMetaData?,
    private val parentName: String,
) : TrainingLaunchCommand(training, curriculumEventMetaData) {


    override fun getCommandName(): String = "TranscriptOpenCurriculum"

    /**
     * Supplies the meta repository the base command works with.
     */
    override fun getRepository(): ITrainingMetaRepository = trainingMetaRepository

    override suspend fun performLaunch() {
        openCurriculum()
    }

    private suspend fun openCurriculum() {
        // One tracker is built once and passed to both events, so the attempt and the success
        // carry the same properties.
        val event = AmplitudeEventTracker()
        event.putTrainingProperties(
            trainingTypeName = training.type.name,
            trainingLoId = training.loId,
            curriculumId = curriculumEventMetaData?.rootCurriculumId,
            isInUserTranscript = training.isInUserTranscript
        )
        event.putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.OPEN_CURRICULUM_ATTEMPT,
            event
        )
        submitActionService.submit(training.loId, action).await()
        // The refreshes start only after the submit completes, so they run after the action has
        // been submitted.
        trainingRepository.refresh(training.key).await()
        trainingIdListRepository.refreshAllCarousels(user).await()
        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.OPEN_CURRICULUM_SUCCESS,
            event
        )
    }

}
