package unnamed

import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.transcriptMetrics.NoDueFragment

class NoDueObserver (val fragment: NoDueFragment) : DataObserver<Resource?> {
    override fun onChanged(resource: Resource?) {
        val ref = fragment
        val adapter = ref.noDueTrainingAdapter

        if (resource != null) {
            val data = resource.data as List<*>?
            if (data != null) {
                // Only the first TrainingIdList in the data is used; any further elements are
                // ignored.
                val trainingIdList = data.firstOrNull() as TrainingIdList?
                if (trainingIdList != null) {
                    val trainingListViewModel = ref.trainingListViewModelLazy.value
                    trainingListViewModel.loadTrainings(
                        trainingIdList = trainingIdList,
                        resultCallback = TrainingLoadCallback(trainingIdList, resource, adapter, ref)
                    )
                    // Returning here skips the empty-state update; the callback handles the loaded
                    // results.
                    return
                }

                val status = resource.status
                // A loading status leaves the adapter as it is, so the empty list is only shown
                // once a result is final.
                if (status == ResultStatus.SUCCESS || status == ResultStatus.ERROR) {
                    TrainingAdapter.submitTrainingData(adapter, emptyList(), showRequired = false)
                    ref.updateEmptyState()
                }

                forest.verbose("PastDueDateFragment FLOW $status saved -> resource data trainingIdLists is null")

                return
            }
        }
        forest.verbose("PastDueDateFragment FLOW saved -> resource is null")
    }
}
