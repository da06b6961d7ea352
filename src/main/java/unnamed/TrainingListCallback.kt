/*
 * Listener that logs the resource status and the requested ID count, hands the loaded trainings to
 * the adapter, and shows the fragment's empty state when none arrived.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.transcriptMetrics.PastDueFragment

class TrainingListCallback(
    val trainingIdList: TrainingIdList,
    val trainingListLiveData: Resource<List<TrainingIdList>>,
    val listAdapter: TrainingAdapter,
    val fragment: PastDueFragment
) : BaseTrainingViewModel.OnTrainingDataAvailableListener {

    override fun onTrainingsLoaded(trainingsData: ArrayList<TrainingDataHolder>) {
        // This count comes from the requested IDs, not from trainingsData, so the logged number
        // can differ from the number of items submitted.
        val totalItemsToFetch = trainingIdList.trainingIds.size
        Timber.v("PastDueDateFragment FLOW ${trainingListLiveData.status}-> saved list of learnings $totalItemsToFetch")

        listAdapter.submitTrainingData(trainingsData, true)
        
        if (trainingsData.isEmpty()) {
            fragment.showEmptyState()
        }
    }
}
