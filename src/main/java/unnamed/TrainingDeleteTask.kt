/*
 * Deletes every stored Training whose key is in keys. A property query first collects their ids,
 * then removeByIds deletes those ids.
 */
package unnamed

import com.zalnovik.learning.models.Training_
import io.objectbox.kotlin.oneOf

class TrainingDeleteTask(val dataStore: TrainingDataStore, val keys: List<String>) : Runnable {
    override fun run() {
        val ids = dataStore.trainingBox
            .query(Training_.key.oneOf(keys.toTypedArray()))
            .build()
            .property(Training_.id)
            .findLongs()
            .toList()
        dataStore.trainingBox.removeByIds(ids)
    }
}
