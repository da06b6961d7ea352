/*
 * Observes a nullable Boolean and shows or removes the fragment's content progress bar to match
 * it.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.observationChecklist.observationNotes.AttachCompetencyFragment

class AttachCompetencyProgressObserver(private val fragment: AttachCompetencyFragment) :
    Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Null emissions are ignored, so the bar keeps whatever visibility it already had.
        if (value != null) {
            // True shows the bar and false removes it.
            fragment.binding.contentBinding.progressBar.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
