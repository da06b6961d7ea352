/*
 * Keeps one details row per training key in the ObjectBox store and reads it from the LMS training
 * service on demand. fetch answers the stored row unless a refresh is forced. refreshAsync loads
 * in the background. load is the one path that writes, overwriting the row of the same key.
 */
package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingDetail
import com.zalnovik.learning.models.TrainingDetail_
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.ITrainingService
import io.objectbox.BoxStore
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CoroutineScopeFactory
import unnamed.Resource

/**
 * The details pages of the user's trainings, stored under the training key.
 */
class TrainingDetailRepository @Inject constructor(
    private val user: User,
    boxStore: BoxStore,
    private val trainingService: ITrainingService,
    private val coroutineUtils: CoroutineScopeFactory
) : ITrainingDetailRepository {

    private val box = boxStore.boxFor(TrainingDetail::class.java)

    override fun keyFromObject(id: String): String = Training.makeKey(user.portalString, user.id, id)

    private fun stored(key: String): TrainingDetail? =
        box.query(TrainingDetail_.trainingKey.equal(key)).build().use { it.findFirst() }

    /**
     * The details from the LMS, stored; an unsuccessful answer throws.
     */
    private suspend fun load(key: String): TrainingDetail {
        // The injected user's portal and id prefix is stripped to get the id the service takes; a
        // key without that prefix is sent whole.
        val response = trainingService.api.fetchDetail(key.removePrefix("${user.portalString}_${user.id}_"))
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IllegalStateException(response.message())
        box.store.runInTx {
            // Reusing the stored row's id makes put overwrite it, while 0 lets ObjectBox add a new
            // row, so a key keeps a single row; lookup and put share one transaction.
            body.id = stored(key)?.id ?: 0
            body.trainingKey = key
            box.put(body)
        }
        return body
    }

    /**
     * Without forceRefresh a stored row answers with no network call; otherwise loading carries
     * the stored row, possibly null, and a failure keeps it as the error's data.
     */
    override fun fetch(key: String, forceRefresh: Boolean): LiveData<Resource<TrainingDetail>> = liveData(Dispatchers.IO) {
        val local = stored(key)
        if (local != null && !forceRefresh) {
            emit(Resource.success(local))
            return@liveData
        }
        emit(Resource.loading(local))
        try {
            emit(Resource.success(load(key)))
        } catch (e: Exception) {
            emit(Resource.error(e.message, local))
        }
    }

    override fun refreshAsync(id: String): Deferred<Unit> {
        // Completes after the load whether it succeeded or not, never with an exception, so a
        // caller can wait on it and then read the store.
        val result = CompletableDeferred<Unit>()
        coroutineUtils.createDefaultScope().launch(Dispatchers.IO) {
            try {
                load(keyFromObject(id))
            } catch (e: Exception) {
                // The stored details stay as they were.
            }
            result.complete(Unit)
        }
        return result
    }

    override fun delete(user: User) {
        // Goes by the given user, not the injected one: every row whose key begins with that
        // user's portal and id is removed.
        box.query(TrainingDetail_.trainingKey.startsWith("${user.portalString}_${user.id}_")).build().use { it.remove() }
    }
}
