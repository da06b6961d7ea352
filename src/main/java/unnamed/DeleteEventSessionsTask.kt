/*
 * Deletes the event details with the given keys together with the sessions of their trainings,
 * working through the owning repository's event box. It first adds each matching event's training
 * ids to the caller's set, then deletes sessions by those ids, and only then removes the event
 * details. The details must still exist while their training ids are read.
 */
package unnamed

import com.zalnovik.learning.models.ilt.EventDetail
import com.zalnovik.learning.models.ilt.EventDetail_
import io.objectbox.kotlin.oneOf
import java.util.ArrayList
import timber.log.Timber
import java.util.LinkedHashSet

class DeleteEventSessionsTask(
    private val owner: EventSessionRepository,
    private val keys: ArrayList<String>,
    private val trainingIds: LinkedHashSet<String>,
) : Runnable {
    override fun run() {
        with(owner) {
            val eventBox = eventBox
            // find event details obj
            val query =
                eventBox.query(EventDetail_.key.oneOf(keys.toTypedArray()))
                    .build()
            val ids = query.property(EventDetail_.id).findLongs()
            for (id in ids) {
                // Adding to the set drops training ids that several events share.
                trainingIds += (eventBox.get(id) as EventDetail).sessionTrainingIdList.trainingIds
            }

            // delete sessions according to training ids
            deleteSessionsByTrainingIds(trainingIds.toList())
            Timber.v("Delete total ${trainingIds.size} sessions within event")

            // delete all found event details
            eventBox.removeByIds(ids.toList())
        }
    }
}
