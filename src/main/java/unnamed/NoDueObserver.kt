/*
 * Reacts to each update of a training-id list resource. If the first list is present, it asks the
 * training list view model to load those trainings, with a callback bound to the resource, adapter
 * and fragment. Otherwise it clears the adapter and shows the empty state, but only once the
 * status is SUCCESS or ERROR.
 */
package unnamed

import androidx.lifecycle.Observer
import timber.log.Timber
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.transcriptMetrics.NoDueFragment

class NoDueObserver (val fragment: NoDueFragment) : Observer<Resource<List<TrainingIdList>>?> {
    override fun onChanged(resource: Resource<List<TrainingIdList>>?) {
        val ref = fragment
        val adapter = ref.noDueTrainingAdapter

        if (resource != null) {
            val data = resource.data as List<*>?
            if (data != null) {
                // Only the first element is used. An empty list gives null here and falls through
                // to the empty-state branch.
                val trainingIdList = data.firstOrNull() as TrainingIdList?
                if (trainingIdList != null) {
                    val trainingListViewModel = ref.trainingListViewModelLazy.value
                    trainingListViewModel.loadTrainings(
                        trainingIdList,
                        TrainingSavedCallback(trainingIdList, resource, adapter, ref)
                    )
                    return
                }

                val status = resource.status
                // Any other status leaves the adapter and the screen unchanged.
                if (status == ResultStatus.SUCCESS || status == ResultStatus.ERROR) {
                    adapter.submitTrainingData(emptyList(), false)
                    ref.showEmptyState()
                }

                Timber.v("PastDueDateFragment FLOW $status saved -> resource data trainingIdLists is null")

                return
            }
        }
        Timber.v("PastDueDateFragment FLOW saved -> resource is null")
    }
}
