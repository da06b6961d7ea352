package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.TrainingMeta_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

/**
 * The app's own state of each training, one TrainingMeta row per training key in the store.
 */
class TrainingMetaRepository @Inject constructor(boxStore: BoxStore) : ITrainingMetaRepository {

    private val box = boxStore.boxFor(TrainingMeta::class.java)

    override fun get(key: String): TrainingMeta? =
        box.query(TrainingMeta_.trainingKey.equal(key)).build().use { it.findFirst() }

    override fun fetchLocal(key: String): LiveData<TrainingMeta> =
        ObjectBoxLiveData(box.query(TrainingMeta_.trainingKey.equal(key)).build())
            .map { it.firstOrNull() ?: TrainingMeta(trainingKey = key) }

    private fun update(key: String, change: (TrainingMeta) -> Unit) {
        box.store.runInTx {
            val meta = get(key) ?: TrainingMeta(trainingKey = key)
            change(meta)
            box.put(meta)
        }
    }

    override fun incrementCounter(key: String, increment: Int) = update(key) {
        it.counter += increment
    }

    override fun decrementCounter(key: String) = update(key) {
        if (it.counter > 0) it.counter--
    }

    override fun incrementError(key: String, exception: Exception?) = update(key) {
        if (it.counter > 0) it.counter--
        it.lastActionStatus = TrainingMeta.LAST_ACTION_ERROR
        it.errorMessage = exception?.message
        it.lastActionTimestamp = System.currentTimeMillis()
    }

    override fun setActionSuccess(key: String, actionId: Int, isTranscriptAction: Boolean) = update(key) {
        it.lastActionStatus = TrainingMeta.LAST_ACTION_SUCCESS
        it.errorMessage = null
        it.lastActionId = actionId
        it.isTranscriptAction = isTranscriptAction
        it.lastActionTimestamp = System.currentTimeMillis()
    }

    override fun setActionError(key: String, errorMessage: String?, actionId: Int, isTranscriptAction: Boolean) = update(key) {
        it.lastActionStatus = TrainingMeta.LAST_ACTION_ERROR
        it.errorMessage = errorMessage
        it.lastActionId = actionId
        it.isTranscriptAction = isTranscriptAction
        it.lastActionTimestamp = System.currentTimeMillis()
    }

    override fun resetActionStatus(key: String) = update(key) {
        it.lastActionStatus = TrainingMeta.LAST_ACTION_NONE
        it.lastActionId = null
    }
}
