/*
 * Actions come from ITrainingService, are stored in ObjectBox and are read back ordered by
 * actionOrderId. fetch and fetchFirstAvailable read through load, which writes via
 * TrainingActionRepositoryImpl, and fall back to the stored actions when it throws.
 * refreshOfflineActions rewrites the stored rows through store, and both reason lists go through
 * one helper.
 */
package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingAction_
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.common.TrainingActionReason
import com.zalnovik.learning.services.ITrainingService
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import unnamed.ApiLoadResult
import unnamed.CoroutineScopeFactory
import unnamed.Resource
import unnamed.TrainingActionDao
import unnamed.TrainingActionRepositoryImpl

/**
 * The actions the LMS offers on each training, stored under the training key in the LMS's order.
 */
class TrainingActionsRepository @Inject constructor(
    boxStore: BoxStore,
    private val trainingService: ITrainingService,
    private val coroutineUtils: CoroutineScopeFactory
) : ITrainingActionsRepository {

    private val box = boxStore.boxFor(TrainingAction::class.java)

    /** The first commit's store of the actions: a training's actions replaced, keys' actions removed. */
    private val dao: TrainingActionDao = TrainingActionRepositoryImpl(boxStore)

    /**
     * Builds a new query on each call; get closes it with use, while fetchLocal hands it to
     * ObjectBoxLiveData, which keeps it.
     */
    private fun query(key: String) =
        box.query(TrainingAction_.trainingKey.equal(key)).order(TrainingAction_.actionOrderId).build()

    /**
     * Replaces the stored actions of the training with these.
     */
    private fun store(key: String, actions: List<TrainingAction>) {
        // Runs as one transaction, so a reader never sees the training with its old actions
        // removed and the new ones not yet put.
        box.store.runInTx {
            query(key).use { it.remove() }
            actions.forEach {
                // Id 0 makes put insert each action as a new row, because the copies from get
                // still carry the ids of the rows just removed.
                it.id = 0
                it.trainingKey = key
            }
            box.put(actions)
        }
    }

    /**
     * The training's actions from the LMS, stored; an unsuccessful answer throws.
     */
    private suspend fun load(training: Training, curriculumEventMetaData: CurriculumEventMetaData?): List<TrainingAction> {
        val response = trainingService.api.fetchActions(training.loId)
        val body = response.body()
        // The HTTP message becomes the exception's message, which fetch passes on in its error.
        if (!response.isSuccessful || body == null) throw IllegalStateException(response.message())
        val inCurriculum = curriculumEventMetaData?.isDataForCurriculum == true
        body.forEach {
            it.isInUserTranscript = training.isInUserTranscript
            // The curriculum flag is only ever set to true here; without curriculum data the value
            // from the body stays.
            if (inCurriculum) it.isTrainingInCurriculum = true
        }
        body.forEach {
            it.id = 0
            it.trainingKey = training.key
        }
        dao.insertTraining(training, mapOf(training.key to body), training.isInUserTranscript)
        // Reading back through get returns the actions in actionOrderId order rather than in the
        // body's order.
        return get(training.key)
    }

    override fun fetch(
        training: Training,
        forceRefresh: Boolean,
        curriculumEventMetaData: CurriculumEventMetaData?,
        isFromEventDetail: Boolean?
    ): LiveData<Resource<List<TrainingAction>?>> = liveData(Dispatchers.IO) {
        val local = get(training.key)
        // Example: with three stored actions and no forced refresh, one success with those three
        // actions is emitted and the LMS is not called.
        if (local.isNotEmpty() && !forceRefresh) {
            emit(Resource.success<List<TrainingAction>?>(local))
            return@liveData
        }
        // Otherwise loading carries the stored list, which may be empty, and an error keeps that
        // list as its data.
        emit(Resource.loading<List<TrainingAction>?>(local))
        try {
            emit(Resource.success<List<TrainingAction>?>(load(training, curriculumEventMetaData)))
        } catch (e: Exception) {
            emit(Resource.error<List<TrainingAction>?>(e.message, local))
        }
    }

    override fun fetchLocal(key: String): LiveData<List<TrainingAction>> = ObjectBoxLiveData(query(key))

    override fun get(key: String): List<TrainingAction> = query(key).use { it.find() }

    override fun fetchFirstAvailable(training: Training): Deferred<List<TrainingAction>?> {
        val result = CompletableDeferred<List<TrainingAction>?>()
        coroutineUtils.createDefaultScope().launch(Dispatchers.IO) {
            val actions = try {
                load(training, null)
            } catch (e: Exception) {
                get(training.key)
            }
            // Whether they come from the LMS or from the store, only actions that are available
            // and not hidden complete the result.
            result.complete(actions.filter { it.isActionAvailable && !it.isHidden })
        }
        return result
    }

    override fun refreshOfflineActions(
        trainingOfflineInformation: TrainingOfflineInformation,
        curriculumEventMetaData: CurriculumEventMetaData?
    ) {
        val key = trainingOfflineInformation.key
        val offline = get(key)
        // The curriculum flag is only raised here, never cleared, and the rows are replaced with
        // the updated copies.
        store(key, offline.map { it.copy(isTrainingInCurriculum = curriculumEventMetaData?.isDataForCurriculum == true || it.isTrainingInCurriculum) })
    }

    /**
     * Emits Loading, then Success with the body. It emits ApiResultError holding the HTTP message
     * when the answer is unsuccessful or empty, or holding the thrown exception.
     */
    private fun reasons(call: suspend () -> Response<List<TrainingActionReason>>): LiveData<ApiLoadResult<List<TrainingActionReason>>> =
        liveData(Dispatchers.IO) {
            emit(ApiLoadResult.Loading)
            try {
                val response = call()
                val body = response.body()
                if (response.isSuccessful && body != null) emit(ApiLoadResult.Success(body))
                else emit(ApiLoadResult.ApiResultError(IllegalStateException(response.message()), null))
            } catch (e: Exception) {
                emit(ApiLoadResult.ApiResultError(e, null))
            }
        }

    override fun fetchWithdrawActionReasons(): LiveData<ApiLoadResult<List<TrainingActionReason>>> =
        reasons { trainingService.api.fetchWithdrawReasons() }

    override fun fetchRequestExemptionReasons(): LiveData<ApiLoadResult<List<TrainingActionReason>>> =
        reasons { trainingService.api.fetchRequestExemptionReasons() }

    override fun delete(keys: List<String>) = dao.delete(keys)

    override fun delete() {
        // Removes the stored actions of every training.
        box.removeAll()
    }
}
