/*
 * Marks a video training complete automatically, as a launch command whose performLaunch does
 * nothing. startAutoVideoComplete returns early unless the user has video auto-complete enabled
 * and the training is not already Completed. It then runs autoMarkMarkComplete on an IO coroutine
 * from a fresh default scope. The submitVideoCompletion extension builds a
 * TranscriptMarkCompleteAction from the command's user, training and curriculum metadata plus
 * services held by commandFactory, then executes it.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TranscriptInfoStatus
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingLegacyInfoRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoVideoMarkCompleteCommand(
    val user: User,
    val training: Training,
    val appAnalytics: AppAnalytics,
    val curriculumEventMetaData: CurriculumEventMetaData?,
    val networkUtilWrapper: NetworkUtilWrapper,
    val trainingLegacyInfoRepository: ITrainingLegacyInfoRepository,
    val trainingActionsRepository: ITrainingActionsRepository,
    val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    val coroutineUtils: CoroutineScopeFactory,
    val commandFactory: TrainingCommandFactory
) :
    TrainingLaunchCommand(training, curriculumEventMetaData) {

    override fun getCommandName(): String = "AutoVideoMarkComplete"

    fun startAutoVideoComplete() {
        if (!user.isEnableVideoAutoComplete) return
        if (training.status == TranscriptInfoStatus.Completed) {
            return
        }

        // The returned Job is not kept, so this method returns at once and the work continues
        // after it.
        coroutineUtils.createDefaultScope().launch(Dispatchers.IO) {
            // AutoMarkCompleteCoroutine's autoMarkMarkComplete runs on this command as the suspending block.
            withContext(Dispatchers.IO) { autoMarkMarkComplete() }
        }

    }

    /**
     * Launching has no work of its own; completion goes through startAutoVideoComplete instead.
     */
    override suspend fun performLaunch() {}
}

fun AutoVideoMarkCompleteCommand.submitVideoCompletion(action: TrainingAction) {
    // The first argument is null and every service comes from commandFactory. execute, however,
    // receives this command's own appAnalytics rather than commandFactory.appAnalytics.
    TranscriptMarkCompleteAction(
        null,
        user,
        training,
        action,
        commandFactory.submitActionService,
        commandFactory.trainingIdListRepository,
        commandFactory.trainingRepository,
        commandFactory.trainingMetaRepository,
        commandFactory.smartCardDetailViewRepository,
        commandFactory.appAnalytics,
        commandFactory.remoteConfig,
        commandFactory.secureStorage,
        curriculumEventMetaData
    ).execute(appAnalytics)
}
