/*
 * Deletes from the owner's object box every TrainingDetail whose trainingKey is in the given list.
 * It first queries the ids of the matching entities, then removes them by those ids.
 */
package unnamed

import com.zalnovik.learning.models.TrainingDetail
import com.zalnovik.learning.models.TrainingDetail_
import io.objectbox.Property
import io.objectbox.kotlin.oneOf

class TrainingRemovalTask(
    private val owner: BoxStoreHolder,
    private val ids: java.util.ArrayList<String>
) : Runnable {
    override fun run() {
        val value = owner.store.value
        val trainingKey: Property<TrainingDetail> = TrainingDetail_.trainingKey
        val ls = value.query(trainingKey.oneOf(ids.toTypedArray()))
            .build()
            .property(TrainingDetail_.id)
            .findLongs()
        owner.store.value.removeByIds(ls.toList())
    }
}
