/*
 * Loads training data for screens from the repositories and keeps keyed caches that the background
 * tasks it starts can reach through the view model. loadLearningObject resolves one LearningObject
 * on the caller's thread, checking learningObjectCache before the repository, then hands the
 * result to a FetchLoTask on the main thread. loadTrainings starts one ApplyCurriculumEventTask
 * per training id on the disk IO executor. All of these tasks share one result list and one
 * listener. When there are no ids, the listener is called directly with an empty list.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Base view model with shared methods for loading trainings data from the repositories.
 */
open class BaseTrainingViewModel @Inject constructor(val learningObjectRepository: ITrainingRepository,
                                                     val trainingActionsRepository: ITrainingActionsRepository,
                                                     val trainingMetaRepository: ITrainingMetaRepository,
                                                     val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
                                                     val appExecutors: AppExecutors, val currentUser: User)
    : ViewModel() {

    /**
     * Of these maps, only learningObjectCache is read or written in this class; the others are
     * public and reach the tasks, which are given this view model.
     */
    val trainingIdsCache: LinkedHashMap<String, Any> = LinkedHashMap()
    val trainingCache: LinkedHashMap<String, Any> = LinkedHashMap()
    val listCache: LinkedHashMap<String, Any> = LinkedHashMap()
    val metaCache: LinkedHashMap<String, Any> = LinkedHashMap()
    val actionsCache: LinkedHashMap<String, Any> = LinkedHashMap()
    /**
     * Values are nullable, and a null entry counts as a miss at the lookup below. A repository
     * result of null is stored but fetched again on the next call.
     */
    val learningObjectCache: LinkedHashMap<String, LearningObject?> = LinkedHashMap()
    val offlineInfoCache: LinkedHashMap<String, Any> = LinkedHashMap()

    /**
     * [loadLearningObject] Gets the LearningObject for [loId] from the cache or the repository on the
     * calling thread, then posts a [FetchLoTask] on the main thread.
     */
    fun loadLearningObject(recommendationType: RecommendationType?, loId: String, trainings: ArrayList<TrainingDataHolder>,
                           parentListener: OnTrainingDataAvailableListener? = null, curriculumEventMetaData: CurriculumEventMetaData? = null,
                           isStandaloneTraining: Boolean? = null) {
        // This holder starts with a null element and is passed to FetchLoTask as a mutable slot
        // for a LiveData.
        val dt = Ref.ObjectRef<LiveData<*>?>()
        // Example: on the first call for "lo1" there is no key, so the repository is asked and its
        // answer is cached. If that answer was null, the next call for "lo1" asks the repository
        // again.
        val learningObject: LearningObject? = if (!learningObjectCache.containsKey(loId) || learningObjectCache[loId] == null) {
            learningObjectRepository.get(loId).also {
                learningObjectCache[loId] = it
            }
        } else {
            // This branch runs only when the entry exists and is non-null.
            learningObjectCache[loId]!!
        }
        // The repository call above has already run on the caller's thread; only FetchLoTask is
        // posted to the main thread.
        appExecutors.mainThread.execute(FetchLoTask(learningObject, this, loId, curriculumEventMetaData, isStandaloneTraining, trainings, dt,
            parentListener, recommendationType))
    }

    /**
     * [loadTrainings] runs an [ApplyCurriculumEventTask] for each training id of [itemList] on the
     * [appExecutors] disk IO executor.
     */
    fun loadTrainings(itemList: TrainingIdList?, onTrainingDataAvailableListener: OnTrainingDataAvailableListener,
                      curriculumEventMetaData: CurriculumEventMetaData? = null, loadOfflineStatus: Boolean? = null) {
        val finalCurriculumEventMetaData = curriculumEventMetaData
        val finalLoadOfflineStatus = loadOfflineStatus
        val trainingList = arrayListOf<TrainingDataHolder>()

        if (itemList != null && itemList.trainingIds.isNotEmpty()) {
            // Each task is told which id is last. For ids [a, b, c], all three tasks receive c.
            val lastTrainingId = itemList.trainingIds[itemList.trainingIds.lastIndex]
            for (id in itemList.trainingIds) {
                // Every task gets the same trainingList instance, itemList and listener, so
                // results from all ids go into one list.
                val wo = ApplyCurriculumEventTask(lastTrainingId, id, this, itemList, trainingList, onTrainingDataAvailableListener, finalCurriculumEventMetaData, finalLoadOfflineStatus)
                appExecutors.diskIO.execute(wo)
            }
        } else {
            // Without any training ids the listener still gets called, with an empty list
            onTrainingDataAvailableListener.onTrainingsLoaded(trainingList)
        }
    }

    interface OnTrainingDataAvailableListener {
        fun onTrainingsLoaded(trainings: ArrayList<TrainingDataHolder>)
    }
}
