/*
 * Adds increment to the stored counter for objectId, creating the record with counter equal to
 * increment if none exists; for example, a counter of 3 plus an increment of 2 stores 5.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.TrainingMeta

class TrainingCounterUpdater(val repository: TrainingMetaBoxRepository, val objectId: String, val increment: Int): Runnable {
  override fun run() {
    val existing: TrainingMeta? = repository.buildQuery(objectId).findUnique()
    val new = if (existing == null) {
      TrainingMeta(
        trainingKey = objectId,
        counter = increment
      )
    } else {
      existing.copy(counter = existing.counter + increment)
    }
    repository.trainingMetaBox.put(new)
    Timber.v("$objectId: +$increment; counter=${new.counter}")
  }
}
