/*
 * Run as a Runnable, it stores a copy of trainingId's TrainingMeta with counter 0 and logs a
 * warning. When findUnique yields null, nothing is written or logged.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.TrainingMeta

class ResetTrainingCounter(
    private val dao: TrainingMetaBoxRepository,
    private val trainingId: String
) : Runnable {
    override fun run() {
        val current = dao.buildQuery(trainingId).findUnique() ?: return
        val updated = current.copy(counter = 0)
        dao.trainingMetaBox.put(updated)
        Timber.w(trainingId + " : reset; counter=0")
    }
}
