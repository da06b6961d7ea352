package unnamed

import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User

/**
 * Sets the deletion mark on every downloaded item of the user on the user's portal.
 */
class MarkAllItemsForDeletion(
    private val dao: TrainingOfflineDao,
    private val user: User,
    private val isMarkedForDeletion: Boolean
) : Runnable {
    override fun run() {
        val items: List<TrainingOfflineInformation> = dao.getAllTrainingForUser(user)
        items.forEach { it.isMarkedForDeletion = isMarkedForDeletion }
        items.forEach { dao.put(it) }
    }
}
