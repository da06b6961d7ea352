/*
 * When trainings load, it logs the resource status and the number of ids in the list, then submits
 * the data to the adapter with the flag true. If the loaded list is empty, it also shows the
 * fragment's empty state.
 */
package unnamed

import timber.log.Timber
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.TrainingListFragment

class TrainingSavedCallback(
  private val trainingList: TrainingIdList,
  private val resource: Resource<List<TrainingIdList>>,
  private val presenter: TrainingAdapter,
  private val fragment: TrainingListFragment
) : BaseTrainingViewModel.OnTrainingDataAvailableListener {
    override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
        val learningsSize = trainingList.trainingIds.size
        Timber.v("PastDueDateFragment FLOW ${resource.status}-> saved list of learnings $learningsSize")
        presenter.submitTrainingData(trainingData, true)
        if (trainingData.isEmpty()) {
            fragment.showEmptyState()
        }
    }
}
