package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.observationChecklist.observationNotes.AttachCompetencyFragment

class ProgressVisibilityObserver2(private val fragment: AttachCompetencyFragment) :
    Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // A null value leaves the progress bar as it was.
        if (value != null) {
            val booleanValue = value
            val binding = fragment.binding
            val progressBar = binding.contentBinding.progressBar
            // 0 and 8 are View.VISIBLE and View.GONE, so true shows the bar and false removes it.
            progressBar.visibility = if (booleanValue) 0 else 8
        }
    }
}
