/*
 * Stores and observes event and session details in ObjectBox, matching rows by their key string
 * rather than by database id. Saves look up an existing row by key and reuse its id, so put
 * updates that row instead of adding a second one with the same key. Observers wrap a per-key
 * query in LiveData and map it to the first match, or null when nothing matches. Deletions run
 * inside a BoxStore transaction through task objects that are given this repository.
 */
package unnamed

import com.zalnovik.learning.models.ilt.EventDetail
import com.zalnovik.learning.models.ilt.EventDetail_
import com.zalnovik.learning.models.ilt.IltPart
import com.zalnovik.learning.models.ilt.SessionDetail
import com.zalnovik.learning.models.ilt.SessionDetail_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.kotlin.boxFor
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import timber.log.Timber

class EventSessionRepository @Inject constructor(
    val boxStore: BoxStore,
) : EventRepository {

    val eventBox: Box<EventDetail> = boxStore.boxFor<EventDetail>()
    /**
     * Built once; each save binds the real key with setParameter instead of building a new query.
     */
    val eventQuery =
        eventBox.query(EventDetail_.key.equal("")).build()
    val sessionBox: Box<SessionDetail> = boxStore.boxFor<SessionDetail>()
    val sessionQuery =
        sessionBox.query(SessionDetail_.key.equal("")).build()

    val iltPartBox = boxStore.boxFor<IltPart>()

    override fun saveSession(sessionDetail: SessionDetail) {
        val sessionDbObjects = sessionQuery.setParameter(SessionDetail_.key, sessionDetail.key).find()
        if (sessionDbObjects.isNotEmpty()) {
            // When a session with this key exists, its old iltParts are removed from their box
            // before put. The new detail then takes the stored id, so the session is replaced
            // rather than duplicated.
            val sessionPk = sessionDbObjects.first().id;
            val sessionObj: SessionDetail = sessionBox.get(sessionPk)
            iltPartBox.remove(sessionObj.iltParts)
            sessionDetail.id = sessionPk
        }

        sessionBox.put(sessionDetail)
    }

    override fun observeEvent(eventDetailKey: String): LiveData<EventDetail?> {
        return ObjectBoxLiveData(
            eventBox.query(EventDetail_.key.equal(eventDetailKey)).build()
        ).map { it.firstOrNull() }
    }

    override fun observeSession(sessionDetailKey: String): LiveData<SessionDetail?> {
        return ObjectBoxLiveData(
            sessionBox.query(SessionDetail_.key.equal(sessionDetailKey)).build()
        ).map(FirstSessionDetailMapper())
    }

    override fun deleteSessionsInEvent(trainingKeys: ArrayList<String>): LinkedHashSet<String> {

        val allToDeleteCollectedKeys = linkedSetOf<String>()
        // The task fills this set during the transaction; the linked set keeps the keys in the
        // order they were added and drops duplicates.
        boxStore.runInTx(DeleteEventSessionsTask(this, trainingKeys, allToDeleteCollectedKeys))
        Timber.v("Delete total RETURN ${allToDeleteCollectedKeys.size} sessions within event")

        return allToDeleteCollectedKeys
    }

    override fun deleteSessionsByTrainingIds(sessionTrainingIdList: List<String>) {
        boxStore.runInTx(SessionDetailsDeleter(this, sessionTrainingIdList))
    }


    override fun saveEvent(eventDetail: EventDetail) {

        // Same key lookup as saveSession, but nothing linked to the old event is removed before
        // put.
        val eventDbObjects = eventQuery.setParameter(EventDetail_.key, eventDetail.key).find()
        if (eventDbObjects.isNotEmpty()) {
            eventDetail.id = eventDbObjects.first().id
        }
        eventBox.put(eventDetail)
    }

}
