/*
 * Launch step that discards a training's stored offline information through the repository.
 */
package unnamed

import com.zalnovik.learning.models.Training
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository

class DeleteOfflineInfoCommand(private val training: Training, private val offlineInformationRepository: ITrainingOfflineInformationRepository) : TrainingLaunchCommand(training) {
    override suspend fun performLaunch() {
        // When get returns null nothing happens; otherwise the record is flagged, saved with the
        // flag, and then passed alone to removeItemsMarkForDeletion, so the saved flag is set
        // before removal runs.
        offlineInformationRepository.get(training.key)?.let { trainingOfflineInformation -> trainingOfflineInformation.isMarkedForDeletion = true; offlineInformationRepository.put(trainingOfflineInformation); offlineInformationRepository.removeItemsMarkForDeletion(listOf(trainingOfflineInformation)) }
    }

    public override fun getCommandName(): String  = "DeleteOfflineInfoCommand"
}
