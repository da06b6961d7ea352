/*
 * Shows the fragment's status view when the observed value is true and sets it to GONE when false.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer

class VisibilityObserver(private val fragment: ObservationNoteListFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A null value leaves the visibility as it was.
        if(value != null) {
            fragment.binding.statusView.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
