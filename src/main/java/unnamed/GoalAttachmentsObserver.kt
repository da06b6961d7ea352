package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.models.goals.GoalAttachmentBean

class GoalAttachmentsObserver(val fragment: GoalAttachmentsFragment) : Observer<Resource<GoalAttachmentBean?>> {

    override fun onChanged(tg: Resource<GoalAttachmentBean?>) {
        when (tg.status) {

            ResultStatus.SUCCESS -> {
                // Throws if the fragment's binding is null when the update arrives.
                val r1 = fragment.binding!!
                r1.progressView.visibility = View.GONE

                val data = tg.data
                // A null response or list leaves the selection unchanged; duplicate entries
                // collapse in the set.
                data?.items?.let {
                    val d = fragment.viewModel
                    d.selectedFilesState.value = it.toSet()
                }
            }

            ResultStatus.ERROR -> {
                val r1 = fragment.binding!!
                r1.progressView.visibility = View.GONE
            }

            ResultStatus.LOADING -> {
                val r1 = fragment.binding!!
                r1.progressView.visibility = View.VISIBLE
            }
        }
    }
}
