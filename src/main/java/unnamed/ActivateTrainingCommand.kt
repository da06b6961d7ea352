package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ICurriculumRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.ISubmitActionService

/**
 * Submits the activate action (a curriculum the user was assigned becomes active in the
 * transcript). Unless the LMS refuses it, the carousels, the training and, when the training is
 * shown inside a curriculum, that curriculum's item list are reloaded.
 */
class ActivateTrainingCommand(
    private val user: User,
    private val training: Training,
    private val action: TrainingAction,
    private val submitActionService: ISubmitActionService,
    private val trainingIdListRepository: ITrainingIdListRepository,
    private val trainingRepository: ITrainingRepository,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val curriculumRepository: ICurriculumRepository,
    private val appAnalytics: AppAnalytics,
    private val curriculumEventMetaData: CurriculumEventMetaData?,
    private val parentName: String
) : TrainingLaunchCommand(training, curriculumEventMetaData, parentName) {

    override fun getCommandName(): String = "ActivateTrainingCommand"

    override fun getRepository(): ITrainingMetaRepository = trainingMetaRepository

    override suspend fun performLaunch() {
        val response = submitActionService.submit(training.loId, action).await()
        // Only the first entry of the response is checked, as in the other transcript commands.
        val errorIds = response.data?.firstOrNull()?.errorIds
        if (!errorIds.isNullOrEmpty()) {
            Timber.v("ActivateTrainingCommand - error ids: %s", errorIds)
            return
        }
        trainingIdListRepository.refreshAllCarousels(user).await()
        trainingRepository.refresh(training.key, curriculumEventMetaData, forceNetwork = true).await()
        curriculumEventMetaData?.let { curriculumRepository.refreshAsync(user, it).await() }

        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.ACTIVATE_TRAINING_SUCCESS,
            AmplitudeEventTracker().apply {
                putTrainingProperties(
                    training.type.name,
                    training.loId,
                    curriculumEventMetaData?.rootCurriculumId,
                    training.isInUserTranscript
                )
                putStringProperty(AmplitudeEventTracker.AmplitudeProperty.PARENT_PAGE, parentName)
            }
        )
        Timber.v("ActivateTrainingCommand - completed")
    }
}
