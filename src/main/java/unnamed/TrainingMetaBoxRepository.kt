/*
 * ObjectBox store of TrainingMeta records, looked up by trainingKey. Status, progress and reset
 * changes run unshown task objects inside BoxStore transactions. The private update helper
 * performs read-modify-write inside one transaction, creating a record for the key when none
 * exists. Reads come either as LiveData from an ObjectBox query, mapped through
 * FirstTrainingMetaMapper, or directly through findUnique.
 */
package unnamed

import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.TrainingMeta_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.repositories.ITrainingMetaRepository

class TrainingMetaBoxRepository(val boxStore: BoxStore) : ITrainingMetaRepository {
    val trainingMetaBox: Box<TrainingMeta> = boxStore.boxFor(TrainingMeta::class.java)

    override fun save(trainingMeta: TrainingMeta) {
        trainingMetaBox.put(trainingMeta)
    }

    override fun updateStatus(status: Int, trainingKey: String) {
        boxStore.runInTx(TrainingCounterUpdater(this, trainingKey, status))
    }

    override fun updateProgress(progress: Int, trainingKey: String) {
        boxStore.runInTx(DecrementCounterTask(this, trainingKey, progress))
    }

    /**
     * Matches records whose trainingKey equals the given key; every lookup here goes through this
     * query.
     */
    fun buildQuery(trainingKey: String?): io.objectbox.query.Query<TrainingMeta> {
        val queryCondition = TrainingMeta_.trainingKey.equal(trainingKey)
        val queryBuilder = trainingMetaBox.query(queryCondition)
        return queryBuilder.build()
    }

    override fun fetch(trainingKey: String): LiveData<TrainingMeta?> {
        val query = buildQuery(trainingKey)
        val liveData = ObjectBoxLiveData(query)

        val mapper = FirstTrainingMetaMapper()
        return liveData.map(mapper)

    }

    override fun get(trainingKey: String): TrainingMeta? {
        // findUnique returns null when nothing matches and throws when more than one record has
        // the key.
        return buildQuery(trainingKey).findUnique()
    }

    override fun remove() {
        // A query with no condition matches every record, so this deletes all TrainingMeta; use
        // closes the query afterwards.
        trainingMetaBox.query().build().use { it.remove() }
    }

    override fun reset(trainingKey: String) {
        boxStore.runInTx(ResetTrainingCounter(this, trainingKey))
    }

    /**
     * When no record exists, a fresh TrainingMeta carrying only the key is emitted, and it is not
     * saved.
     */
    override fun fetchLocal(key: String): LiveData<TrainingMeta> = fetch(key).map { it ?: TrainingMeta(trainingKey = key) }

    /**
     * Delegates to updateStatus(increment, key), so the work runs in TrainingCounterUpdater.
     */
    override fun incrementCounter(key: String, increment: Int) = updateStatus(increment, key)

    /**
     * Delegates to updateProgress with 1, so DecrementCounterTask receives a progress of 1.
     */
    override fun decrementCounter(key: String) = updateProgress(1, key)

    private fun update(key: String, change: (TrainingMeta) -> Unit) {
        // Reading, changing and putting inside one transaction keeps the three steps together
        // relative to other transactions. A missing record is created, so every call persists a
        // record.
        boxStore.runInTx {
            val meta = get(key) ?: TrainingMeta(trainingKey = key)
            change(meta)
            trainingMetaBox.put(meta)
        }
    }

    override fun incrementError(key: String, exception: Exception?) = update(key) {
        // The counter only drops while positive: 2 becomes 1, and 0 stays 0.
        if (it.counter > 0) it.counter--
        it.lastActionStatus = TrainingMeta.LAST_ACTION_ERROR
        // A null exception leaves errorMessage null.
        it.errorMessage = exception?.message
        it.lastActionTimestamp = System.currentTimeMillis()
    }

    override fun setActionSuccess(key: String, actionId: Int, isTranscriptAction: Boolean) =
        setActionResult(key, TrainingMeta.LAST_ACTION_SUCCESS, null, actionId, isTranscriptAction)

    override fun setActionError(key: String, errorMessage: String?, actionId: Int, isTranscriptAction: Boolean) =
        setActionResult(key, TrainingMeta.LAST_ACTION_ERROR, errorMessage, actionId, isTranscriptAction)

    private fun setActionResult(key: String, status: Int, errorMessage: String?, actionId: Int, isTranscriptAction: Boolean) =
        update(key) {
            it.lastActionStatus = status
            // A success passes null here, so it clears any earlier error message.
            it.errorMessage = errorMessage
            it.lastActionId = actionId
            it.isTranscriptAction = isTranscriptAction
            it.lastActionTimestamp = System.currentTimeMillis()
        }

    /**
     * Only the status and action id are cleared; the error message, transcript flag and timestamp
     * keep their previous values.
     */
    override fun resetActionStatus(key: String) = update(key) {
        it.lastActionStatus = TrainingMeta.LAST_ACTION_NONE
        it.lastActionId = null
    }
}
