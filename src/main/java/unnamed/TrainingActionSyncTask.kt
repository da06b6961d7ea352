/*
 * Replaces stored training actions group by group. For each group, it takes the first action's
 * trainingKey and removes every stored action with that key by id. It then stores all the given
 * actions in one put.
 */
package unnamed

import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingAction_

class TrainingActionSyncTask(
    val actionsByKey: Map<String, List<TrainingAction>>,

    val store: TrainingActionRepositoryImpl
) : Runnable {
    override fun run() {
        for ((_, values) in actionsByKey) {
            val entity = values.firstOrNull()

            if (entity == null) continue
            // An empty group or a null key skips deletion, but that group's actions are still put
            // below.
            val trainingKey = entity.trainingKey ?: continue
            val query = store.trainingActionBox.query(TrainingAction_.trainingKey.equal(trainingKey)).build()
                .property(TrainingAction_.id).findLongs()
            val queryResult = buildList(query.size) {
                for (longItem in query) add(longItem)
            }

            store.trainingActionBox.removeByIds(queryResult)
        }

        // The put runs only after every removal, so none of the new actions is deleted.
        store.trainingActionBox.put(actionsByKey.values.flatten())
    }
}
