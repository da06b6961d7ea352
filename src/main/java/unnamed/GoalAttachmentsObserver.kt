/*
 * Reflects a goal-attachments load on the fragment. The progress view is shown while loading and
 * hidden on success or error. A successful load with items replaces the view model's selected
 * files.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.models.goals.GoalAttachmentBean

class GoalAttachmentsObserver(val fragment: GoalAttachmentsFragment) : Observer<Resource<GoalAttachmentBean?>> {

    override fun onChanged(value: Resource<GoalAttachmentBean?>) {
        when (value.status) {

            ResultStatus.SUCCESS -> {
                // The binding must still be set when a result arrives, or !! throws.
                val binding = fragment.binding!!
                binding.progressView.visibility = View.GONE

                val data = value.data
                data?.items?.let {
                    val viewModel = fragment.viewModel
                    // Converting to a Set drops duplicate items. A success with null data or null
                    // items leaves the selection unchanged.
                    viewModel.selectedFilesState.value = it.toSet()
                }
            }

            ResultStatus.ERROR -> {
                val binding = fragment.binding!!
                binding.progressView.visibility = View.GONE
            }

            ResultStatus.LOADING -> {
                val binding = fragment.binding!!
                binding.progressView.visibility = View.VISIBLE
            }
        }
    }
}
