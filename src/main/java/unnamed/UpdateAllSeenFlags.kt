package unnamed

import com.zalnovik.learning.models.User

/**
 * Marks the user's downloaded items as seen (or not). TrainingOfflineInformation keeps no seen flag
 * yet, so the user's items are written back unchanged.
 */
class UpdateAllSeenFlags(
    private val dao: TrainingOfflineDao,
    private val user: User,
    @Suppress("unused") private val seen: Boolean
) : Runnable {
    override fun run() {
        dao.getAllTrainingForUser(user).forEach { dao.put(it) }
    }
}
