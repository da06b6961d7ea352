package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.CurriculumItemsList
import com.zalnovik.learning.models.CurriculumItemsList_
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.ICurriculumService
import io.objectbox.BoxStore
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.CoroutineScopeFactory
import unnamed.Resource

/**
 * A curriculum's items (the keys of its trainings, in the curriculum's order) as the LMS gives them, stored under the
 * curriculum's key (portal, user, root curriculum) with the curriculum metadata they were read for, so they show
 * offline; a refresh reads them again from the LMS.
 */
class CurriculumRepository @Inject constructor(
    boxStore: BoxStore,
    private val curriculumService: ICurriculumService,
    private val coroutineUtils: CoroutineScopeFactory,
    private val trainingRepository: ITrainingRepository
) : ICurriculumRepository {

    private val box = boxStore.boxFor(CurriculumItemsList::class.java)

    override fun fetch(
        user: User,
        curriculumEventMetaData: CurriculumEventMetaData,
        useRateLimiter: Boolean
    ): LiveData<Resource<CurriculumItemsList>> {
        val key = key(user, curriculumEventMetaData)
        val result = MutableLiveData<Resource<CurriculumItemsList>>(Resource.loading(stored(key)))
        coroutineUtils.createDefaultScope().launch { result.postValue(load(user, curriculumEventMetaData)) }
        return result
    }

    override fun refreshAsync(
        user: User,
        curriculumEventMetaData: CurriculumEventMetaData,
        useRateLimiter: Boolean
    ): Deferred<Unit> = coroutineUtils.createDefaultScope().async {
        load(user, curriculumEventMetaData)
        Unit
    }

    override fun delete(user: User) {
        box.remove(box.query(CurriculumItemsList_.key.startsWith("${user.portalString}_${user.id}_")).build().use { it.find() })
    }

    private fun key(user: User, meta: CurriculumEventMetaData): String =
        Training.makeKey(user.portalString, user.id, meta.rootCurriculumId.orEmpty())

    private fun stored(key: String): CurriculumItemsList? =
        box.query(CurriculumItemsList_.key.equal(key)).build().use { it.findFirst() }

    /** Reads the items from the LMS and stores them (over the stored ones); the stored ones when the read fails. */
    private suspend fun load(user: User, meta: CurriculumEventMetaData): Resource<CurriculumItemsList> {
        val key = key(user, meta)
        return try {
            val response = curriculumService.api.fetchItems(meta.rootCurriculumId.orEmpty())
            val body = response.body()
            if (!response.isSuccessful || body == null) return Resource.error(response.message(), stored(key))
            val ids = body.trainingIds.orEmpty().map { Training.makeKey(user.portalString, user.id, it) }
            // The items' trainings are read into the store first: the items' rows read them from it
            // (BaseTrainingViewModel.loadLearningObject).
            ids.forEach { trainingRepository.fetchTraining(it) }
            val items = CurriculumItemsList(
                id = stored(key)?.id ?: 0,
                key = key,
                curriculumEventMetaData = meta,
                trainingIdList = TrainingIdList(
                    corpName = user.portalString, userId = user.id, trainingIds = ids,
                    totalRecords = body.totalRecords ?: ids.size
                )
            )
            box.put(items)
            Resource.success(items)
        } catch (e: Exception) {
            Resource.error(e.message, stored(key))
        }
    }
}
