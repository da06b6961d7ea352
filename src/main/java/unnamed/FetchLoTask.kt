/*
 * Builds one TrainingDataHolder for a learning object from the loader's per-id LiveData caches,
 * appends it to a list shared with the caller, and notifies an optional listener. Each source is
 * fetched only when its cache has no entry yet, so repeated runs for one id reuse the same
 * LiveData. The remote actions LiveData is produced only for a Training and passed back through
 * `resultRef`.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.TrainingOfflineInformation
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import kotlin.jvm.internal.Ref

class FetchLoTask(
    private val loObject: LearningObject?,
    private val loader: BaseTrainingViewModel,
    private val loId: String,
    private val metaData: CurriculumEventMetaData?,
    private val preferCache: Boolean?,
    private val results: ArrayList<TrainingDataHolder>,
    private val resultRef: Ref.ObjectRef<LiveData<*>?>,
    private val callback: BaseTrainingViewModel.OnTrainingDataAvailableListener?,
    private val category: RecommendationType?
) : Runnable {

    override fun run() {

        // For a non-Training object `resultRef` keeps whatever it already held, and the holder
        // receives that value, possibly null.
        if (loObject is Training) {
            resultRef.element =
                loader.trainingIdsCache.getOrPut(loObject.loId) {
                    loader.trainingActionsRepository.fetch(
                        training = loObject,
                        curriculumEventMetaData = metaData
                    )
                } as LiveData<*>
        }

        val localTraining = loader.trainingCache.getOrPut(loId) {
            loader.learningObjectRepository.fetch(loId, false).map { it.data as LearningObject }
        }
        // Go by the stored values, not the cache names: metaCache holds actions, actionsCache
        // holds meta, listCache holds offline information.
        val trainingActionsData = loader.metaCache.getOrPut(loId) {
            loader.trainingActionsRepository.fetchLocal(loId)
        }
        val trainingDetailsData = loader.actionsCache.getOrPut(loId) {
            loader.trainingMetaRepository.fetchLocal(loId)
        }
        val offlineInformation = loader.listCache.getOrPut(loId) {
            loader.trainingOfflineInformationRepository.fetchLocal(loId)
        }

        // `results` belongs to the caller, so every run adds to the same list.
        results.add(
            TrainingDataHolder(
                localTraining = localTraining as LiveData<LearningObject>,
                localTrainingActions = trainingActionsData as LiveData<List<TrainingAction>>,
                localTrainingMeta = trainingDetailsData as LiveData<TrainingMeta>,
                training = loObject,
                trainingActionLiveData = resultRef.element as LiveData<Resource<List<TrainingAction>?>>?,
                trainingOfflineInformation = offlineInformation as LiveData<TrainingOfflineInformation>
            )
        )
        // Without a callback nothing is cached and no one is notified.
        callback?.let {
            // A null category also passes this check and is stored under the key "null".
            if (category !== RecommendationType.UNKNOWN) {
                // The whole accumulated list, not just this holder, is cached under the category
                // name.
                loader.offlineInfoCache.put(category.toString(), results)
            }
            it.onTrainingsLoaded(results)
        }
    }
}
