package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import kotlin.jvm.internal.Ref

/**
 * Gathers every data source for one learning object into results. The loader caches are keyed by
 * loId, so each source is fetched at most once per id.
 */
class FetchLoTask(
    private val loObject: LearningObject?,
    private val loader: TrainingDataLoader,
    private val loId: String,
    private val metaData: CurriculumEventMetaData,
    private val preferCache: Boolean?,
    private val results: ArrayList<TrainingDataHolder>,
    private val resultRef: Ref.ObjectRef<ObservableData<*>?>,
    private val callback: TrainingDataLoader.OnTrainingDataAvailableListener?,
    private val category: RecommendationType
) : Runnable {

    override fun run() {

        // Only a Training gets a live actions fetch. Otherwise resultRef keeps whatever it already
        // held, and that value goes into the holder.
        if (loObject is Training) {
            resultRef.element =
                loader.trainingIdsCache.getOrPut(loObject.loId) {
                    loader.trainingActionsRepository.fetch(
                        training = loObject,
                        scrapeMetadata = true,
                        metaData = metaData,
                        preferCache = preferCache
                    )
                }
        }

        val localTraining = loader.trainingCache.getOrPut(loId) {
            loader.learningObjectRepository.fetchLocal(id = loId)
        }
        val trainingActionsData = loader.metaCache.getOrPut(loId) {
            loader.trainingActionsRepository.fetchLocal(
                id = loId,
                metaData = metaData,
                preferCache = preferCache
            )
        }
        val trainingDetailsData = loader.actionsCache.getOrPut(loId) {
            loader.trainingMetaRepository.fetchLocal(loId)
        }
        val offlineInformation = loader.listCache.getOrPut(loId) {
            loader.trainingOfflineInformationRepository.fetchLocal(loId)
        }

        // results is shared, and each run appends one holder to it.
        results.add(
            TrainingDataHolder(
                trainingLiveData = localTraining,
                trainingMetaData = trainingActionsData,
                training = trainingDetailsData,
                loObject = loObject,
                liveTrainingActionsData = resultRef.element,
                trainingOfflineInformationData = offlineInformation
            )
        )
        // Without a callback, results are not cached by category either. UNKNOWN results are
        // delivered but never cached.
        callback?.let {
            if (category !== RecommendationType.UNKNOWN) {
                loader.offlineInfoCache.put(category, results)
            }
            it.onTrainingsLoaded(results)
        }
    }
}
