/*
 * Sync step that loads the locally stored actions for a training by its key and hands them to a
 * TranscriptActionsObserver along with the user.
 */
package unnamed

import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingLegacyInfoRepository

class TrainingActionItem(
    val training: Training,
    private val actionsRepository: ITrainingActionsRepository,
    val legacyInfoRepository: ITrainingLegacyInfoRepository,
    val user: User
) : AbstractSyncHandler() {
    override fun execute(appAnalytics: AppAnalytics) {
        val liveData = actionsRepository.fetchLocal(training.key)
        val observer = TranscriptActionsObserver(liveData, this, user)
        // observeForever ignores any lifecycle, so the observer stays attached until
        // removeObserver is called on this LiveData; the observer is given the LiveData and this
        // item.
        liveData.observeForever(observer)
    }
}
