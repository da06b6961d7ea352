/*
 * Runnable that loads one TrainingMeta by key through the owner's query, stores a copy with its
 * counter reduced by minusCount, then logs the new value.
 */
package unnamed

import com.zalnovik.learning.models.TrainingMeta

class DecrementCounterTask(
    @JvmField val owner: TrainingMetaBoxRepository,
    @JvmField val trainingKey: String,
    @JvmField val minusCount: Int
) : Runnable {
    override fun run() {
        val found = owner.buildQuery(trainingKey)
            .findUnique() as TrainingMeta?
        if (found != null) {
            val counter = found.counter
            // The counter never goes below zero
            if (counter - minusCount >= 0) {
                val newMeta = found.copy(
                    counter = found.counter - minusCount
                )
                owner.trainingMetaBox.put(newMeta)
                Logger.w("$trainingKey: -$minusCount; counter=${newMeta.counter}")
            }
        }
    }
}
