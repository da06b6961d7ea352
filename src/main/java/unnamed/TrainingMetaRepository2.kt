package unnamed

import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.TrainingMeta_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData

class TrainingMetaRepository2(val boxStore: BoxStore) : TrainingMetaStore {
    val trainingMetaBox: Box<TrainingMeta> = boxStore.boxFor(TrainingMeta::class.java)

    override fun save(trainingMeta: TrainingMeta) {
        trainingMetaBox.put(trainingMeta)
    }

    /**
     * Each update task runs in one ObjectBox transaction; if it throws, its changes are rolled
     * back.
     */
    override fun updateStatus(status: Int, trainingKey: String) {
        boxStore.runInTx(TrainingCounterUpdater(this, trainingKey, status))
    }

    override fun updateProgress(progress: Int, trainingKey: String) {
        boxStore.runInTx(DecrementCounterTask(this, trainingKey, progress))
    }

    /**
     * Matches records whose trainingKey equals the given key.
     */
    fun buildQuery(trainingKey: String?): io.objectbox.query.Query<TrainingMeta> {
        val queryCondition = TrainingMeta_.trainingKey.equal(trainingKey)
        val queryBuilder = trainingMetaBox.query(queryCondition)
        return queryBuilder.build()
    }

    /**
     * The returned LiveData emits again whenever the matching records change.
     */
    override fun fetch(trainingKey: String): LiveData2 {
        val query = buildQuery(trainingKey)
        val liveData = ObjectBoxLiveData(query)

        val mapper = FirstTrainingMetaMapper()
        return liveData.mapTo(mapper)

    }

    /**
     * Returns null when nothing matches. findUnique throws if more than one record has this key.
     */
    override fun get(trainingKey: String): TrainingMeta? {
        return buildQuery(trainingKey).findUnique()
    }

    /**
     * Deletes every TrainingMeta record, not just those for one key.
     */
    override fun remove() {
        trainingMetaBox.query().build().remove()
    }

    override fun reset(trainingKey: String) {
        boxStore.runInTx(ResetTrainingCounter(this, trainingKey))
    }
}
