/*
 * Reacts to each emission of a resource holding training id lists. The first list goes to the
 * fragment's training view model, which loads trainings with a TrainingSavedCallback carrying the
 * list, resource, adapter and fragment. When there is no first list and the status is SUCCESS or
 * ERROR, the adapter gets an empty list and the fragment shows its empty state.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.Observer
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.transcriptMetrics.DueSoonFragment

class DueSoonTrainingObserver(fragment: DueSoonFragment) : Observer<Resource<List<TrainingIdList>>?> {
    private val fragment: DueSoonFragment = fragment

    override fun onChanged(resource: Resource<List<TrainingIdList>>?) {
        val fragment =fragment
        val trainingAdapter = fragment.dueSoonTrainingAdapter

        if (resource != null) {
            val trainingIdLists: List<TrainingIdList?>? = resource.data
            if (trainingIdLists != null) {
                val trainingIdList = trainingIdLists.firstOrNull()
                if (trainingIdList != null) {
                    val trainingListViewModel = fragment.trainingListViewModelLazy.value as TrainingListViewModel
                    trainingListViewModel.loadTrainings(trainingIdList, TrainingSavedCallback(trainingIdList,resource,trainingAdapter,fragment))
                } else {
                    val resStatus = resource.status
                    // Any other status leaves the adapter untouched, so the list is cleared only
                    // once loading has ended either way.
                    if (resStatus == ResultStatus.SUCCESS || resStatus == ResultStatus.ERROR) {
                        trainingAdapter.submitTrainingData(emptyList(), false)
                        fragment.showEmptyState()
                    }
                    Timber.v("PastDueDateFragment FLOW " + resStatus + " saved -> resource data trainingIdLists is null")
                    return
                }
                return
            }
        }
        // Reached both for a null resource and for a resource whose data is null.
        Timber.v("PastDueDateFragment FLOW saved -> resource is null")
    }
}
