package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import com.zalnovik.learning.models.FilterTrainingStatus
import com.zalnovik.learning.models.FilterTrainingType
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.TrainingIdList_
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.TrainingIdListService
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineScopeFactory
import unnamed.RecommendationType
import unnamed.Resource

/**
 * The user's training lists (carousels, saved for later ...) as the LMS gives them, stored per portal, user and list type
 * (the trainings' keys in list order, the trainings in [trainingRepository]) so they show offline; a refresh reads a list again from the LMS.
 */
class TrainingIdListRepository @Inject constructor(
    private val user: User,
    private val boxStore: BoxStore,
    private val trainingIdListService: TrainingIdListService,
    private val coroutineUtils: CoroutineScopeFactory,
    private val trainingRepository: ITrainingRepository
) : ITrainingIdListRepository {

    private val box = boxStore.boxFor(TrainingIdList::class.java)

    override fun fetch(user: User, recommendationType: RecommendationType): LiveData<Resource<List<TrainingIdList?>?>> {
        val result = MutableLiveData<Resource<List<TrainingIdList?>?>>(Resource.loading(get(recommendationType, user)))
        if (!recommendationType.canBeFetchedFromNetwork) {
            result.value = Resource.success(get(recommendationType, user))
            return result
        }
        coroutineUtils.createDefaultScope().launch { result.postValue(load(user, recommendationType)) }
        return result
    }

    override fun get(recommendationType: RecommendationType, user: User): List<TrainingIdList> =
        box.query(TrainingIdList_.corpName.equal(user.portalString))
            .equal(TrainingIdList_.userId, user.id)
            .equal(TrainingIdList_.type, recommendationType.typeId.toLong())
            .build().use { it.find() }

    /**
     * Online, the list is read again with the filter; either way the stored list of the type is answered when its
     * filter is the one asked for.
     */
    override fun fetchFilteredTrainings(
        userId: Long,
        recommendationType: RecommendationType,
        trainingStatus: FilterTrainingStatus?,
        sortCriteria: FilterTrainingSortCriteria?,
        sortDirection: FilterTrainingSortDirection?,
        trainingType: FilterTrainingType?,
        isOnline: Boolean
    ): LiveData<Resource<List<TrainingIdList?>?>> {
        fun stored(): List<TrainingIdList?> = get(recommendationType, user).filter {
            it.userId == userId && it.filterTrainingStatus == trainingStatus && it.filterSortCriteria == sortCriteria &&
                it.filterSortDirection == sortDirection && it.filterTrainingType?.typeId == trainingType?.typeId
        }
        val result = MediatorLiveData<Resource<List<TrainingIdList?>?>>(Resource.loading(stored()))
        if (!isOnline || !recommendationType.canBeFetchedFromNetwork) {
            result.value = Resource.success(stored())
            return result
        }
        coroutineUtils.createDefaultScope().launch {
            val loaded = load(user, recommendationType, trainingStatus, sortCriteria, sortDirection, trainingType)
            // Then the stored list is followed (as NetworkBoundResource's loadFromDb): a command's refreshAllCarousels
            // (Mark Complete ...) stores the list anew, and the list shows it.
            withContext(Dispatchers.Main) {
                result.addSource(ObjectBoxLiveData(box.query(TrainingIdList_.type.equal(recommendationType.typeId.toLong())).build())) {
                    result.value = Resource(loaded.status, stored(), loaded.message, loaded.error)
                }
            }
        }
        return result
    }

    /** Reloads every list of the user that is stored (the ones the app has shown). */
    override fun refreshAllCarousels(user: User): Deferred<Unit> = coroutineUtils.createDefaultScope().async {
        box.query(TrainingIdList_.corpName.equal(user.portalString)).equal(TrainingIdList_.userId, user.id).build().use { it.find() }
            .filter { it.type?.canBeFetchedFromNetwork == true }.distinctBy { it.type }
            // Each list with the filter it is stored with (the transcript's status and sorting), which its screen reads.
            .forEach { load(user, it.type!!, it.filterTrainingStatus, it.filterSortCriteria, it.filterSortDirection, it.filterTrainingType) }
    }

    override fun refreshCarouselsType(user: User, recommendationType: RecommendationType): Deferred<Unit> =
        coroutineUtils.createDefaultScope().async {
            if (recommendationType.canBeFetchedFromNetwork) load(user, recommendationType)
        }

    override fun delete(user: User) {
        box.query(TrainingIdList_.corpName.equal(user.portalString)).equal(TrainingIdList_.userId, user.id).build().use { it.remove() }
    }

    /** Reads the list from the LMS and stores it over the stored one of the same type; a failure keeps the stored one. */
    private suspend fun load(
        user: User,
        type: RecommendationType,
        status: FilterTrainingStatus? = null,
        sortCriteria: FilterTrainingSortCriteria? = null,
        sortDirection: FilterTrainingSortDirection? = null,
        trainingType: FilterTrainingType? = null
    ): Resource<List<TrainingIdList?>?> = try {
        val response = trainingIdListService.api.fetch(type.typeId, status?.name, sortCriteria?.name, sortDirection?.name, trainingType?.typeId)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val ids = body.trainingIds.orEmpty().map { Training.makeKey(user.portalString, user.id, it) }
            // The list's trainings are read into the store first (a stored one too, as its status may have changed):
            // the lists read their rows from it (BaseTrainingViewModel.loadLearningObject), so a stored list's
            // trainings are stored too.
            ids.forEach { trainingRepository.fetchTraining(it) }
            val list = TrainingIdList(
                corpName = user.portalString,
                userId = user.id,
                type = type,
                trainingIds = ids,
                totalRecords = body.totalRecords ?: ids.size,
                filterTrainingStatus = status,
                filterSortCriteria = sortCriteria,
                filterSortDirection = sortDirection,
                filterTrainingType = trainingType
            )
            boxStore.runInTx {
                get(type, user).firstOrNull()?.let { list.id = it.id }
                box.put(list)
            }
            Resource.success(get(type, user))
        } else {
            Resource.error(response.message(), get(type, user))
        }
    } catch (e: Exception) {
        Resource.error(e.message, get(type, user))
    }
}
