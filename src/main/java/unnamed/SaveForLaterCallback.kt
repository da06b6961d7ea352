/*
 * Receives loaded saved-for-later trainings, logs the resource status and saved id count, hands
 * the data to the adapter, and shows the empty state when nothing loaded.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.SaveForLaterListFragment

class SaveForLaterCallback(
    private val trainingIdList: TrainingIdList,
    private val trainingDataFlow: Resource<*>,
    private val learningsController: TrainingAdapter,
    private val fragment: SaveForLaterListFragment
) : BaseTrainingViewModel.OnTrainingDataAvailableListener {

    override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
        // Counts the saved ids rather than the loaded items, so the logged size can differ from
        // trainingData's.
        val dataSizeForLogging = trainingIdList.trainingIds.size
        Timber.v("LearningsFragment FLOW ${trainingDataFlow.status}-> saved list of learnings $dataSizeForLogging")
        learningsController.submitTrainingData(trainingData, true)
        if (trainingData.isEmpty()) {
            fragment.showEmptyState()
        }
    }
}
