/*
 * Reacts to each update of the fragment's saved-training data. The value is cast to a Resource
 * whose data is a list, and the first element, if it is a TrainingIdList, goes to the view model
 * to load trainings, with a callback that holds the ids, the resource, the adapter and the
 * fragment. When no id list is present, a SUCCESS or ERROR status clears the adapter and shows the
 * empty state; a null resource or null data is only logged.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.Observer
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.transcript.SaveForLaterListFragment

class SaveForLaterObserver(private val fragment: SaveForLaterListFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A value that is not a Resource throws ClassCastException; null passes the cast and is
        // handled below.
        val resource = (t as Resource<*>?)
        val self = fragment
        val adapter = self.savedTrainingAdapter
        if (resource == null) {
            Timber.v("LearningsFragment FLOW saved -> resource is null")
        } else {
            val list = resource.data as List<*>?
            if (list == null) {
                Timber.v("LearningsFragment FLOW saved -> resource is null")
            } else {
                // Only the first element is used: an empty list yields null here, while a first
                // element of another type throws.
                val savedIdsList = list.firstOrNull() as TrainingIdList?
                if (savedIdsList != null) {
                    self.viewModel.loadTrainings(
                        savedIdsList,
                        SaveForLaterCallback(
                            savedIdsList,
                            resource,
                            adapter,
                            self
                        )
                    )
                } else {
                    val status = resource.status
                    // Any other status leaves the adapter untouched, so the current list stays on
                    // screen until a final result arrives.
                    if (status == ResultStatus.SUCCESS || status == ResultStatus.ERROR) {
                        adapter.submitTrainingData(emptyList(), false)
                        fragment.showEmptyState()
                    }
                    Timber.v("LearningsFragment FLOW $status saved -> resource data trainingIdLists is null")
                }
            }
        }
    }
}
