package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.Training_
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.ITrainingService
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineScopeFactory
import unnamed.Resource

/**
 * The user's trainings in the store under Training.makeKey(portal, user id, loId), loaded from the
 * LMS training service.
 */
class TrainingRepository @Inject constructor(
    private val user: User,
    boxStore: BoxStore,
    private val trainingService: ITrainingService,
    private val coroutineUtils: CoroutineScopeFactory
) : ITrainingRepository {

    private val box = boxStore.boxFor(Training::class.java)

    private val keyPrefix: String
        get() = "${user.portalString}_${user.id}_"

    private fun loIdOf(key: String): String = key.removePrefix(keyPrefix)

    private fun stored(key: String): Training? =
        box.query(Training_.key.equal(key)).build().use { it.findFirst() }

    /**
     * The training from the LMS (not stored); an unsuccessful answer throws.
     */
    private suspend fun load(key: String): Training {
        val response = trainingService.api.fetchTraining(loIdOf(key))
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IllegalStateException(response.message())
        return body.toTraining(key)
    }

    private fun store(training: Training): Training {
        box.store.runInTx {
            val before = stored(training.key)
            training.id = before?.id ?: 0
            // The LMS's training answer carries no session item (an ILT event's details set it, ILTRepository): a
            // stored one stays, or a session read again after Request lost its time, place and seats.
            if (training.sessionTrainingItem == null) training.sessionTrainingItem = before?.sessionTrainingItem
            box.put(training)
        }
        return training
    }

    private fun fetchLocal(key: String): LiveData<Resource<Training>> =
        ObjectBoxLiveData(box.query(Training_.key.equal(key)).build()).map { list ->
            list.firstOrNull()?.let { Resource.success(it) } ?: Resource.loading<Training>()
        }

    override fun refresh(
        key: String,
        curriculumEventMetaData: CurriculumEventMetaData?,
        forceNetwork: Boolean
    ): Deferred<LiveData<Resource<Training>>> {
        val result = CompletableDeferred<LiveData<Resource<Training>>>()
        coroutineUtils.createDefaultScope().launch(Dispatchers.IO) {
            try {
                store(load(key))
            } catch (e: Exception) {
                // The stored training stays as it was.
            }
            // The live resource holds the stored training at once (the commands read its value when the
            // refresh completes) and follows the store while observed.
            val stored = stored(key)
            val local = fetchLocal(key)
            result.complete(withContext(Dispatchers.Main) {
                MediatorLiveData<Resource<Training>>().apply {
                    if (stored != null) value = Resource.success(stored)
                    addSource(local) { value = it }
                }
            })
        }
        return result
    }

    override fun get(key: String): LearningObject? = stored(key)

    override fun fetch(key: String, shouldRefresh: Boolean): LiveData<Resource<LearningObject>> = liveData(Dispatchers.IO) {
        val local = stored(key)
        if (local != null && !shouldRefresh) {
            // The stored training, as it is stored anew (a list read again from the LMS stores its trainings).
            emitSource(fetchLocal(key).map { Resource.success<LearningObject>(it.data ?: local) })
            return@liveData
        }
        emit(Resource.loading<LearningObject>(local))
        try {
            val fetched = store(load(key))
            // Then as it is stored anew, like the stored one above (a command reads it again after its action).
            emitSource(fetchLocal(key).map { Resource.success<LearningObject>(it.data ?: fetched) })
        } catch (e: Exception) {
            emit(Resource.error<LearningObject>(e.message, local))
        }
    }

    override suspend fun demoTrainingFetch(key: String): Resource<Training> = withContext(Dispatchers.IO) {
        try {
            Resource.success(load(key))
        } catch (e: Exception) {
            Resource.error(e.message)
        }
    }

    override suspend fun fetchTraining(key: String): Training? = withContext(Dispatchers.IO) {
        try {
            store(load(key))
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun launch(trainingId: String) {
        withContext(Dispatchers.IO) {
            try {
                trainingService.api.launch(trainingId)
            } catch (e: Exception) {
                return@withContext
            }
            val key = Training.makeKey(user.portalString, user.id, trainingId)
            try {
                store(load(key))
            } catch (e: Exception) {
                // The stored training stays as it was.
            }
        }
    }

    override fun delete(user: User) {
        box.query(Training_.key.startsWith("${user.portalString}_${user.id}_")).build().use { it.remove() }
    }
}
