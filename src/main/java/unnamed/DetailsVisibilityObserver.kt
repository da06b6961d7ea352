/*
 * On every non-null Boolean, refreshes the fragment's button visibility for the pager's current
 * page; the value itself is unused.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

class DetailsVisibilityObserver(private val fragment: ObservationDetailsFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value != null) {
            fragment.updateButtonVisibility(fragment.binding.viewPager.currentItem)
        }
    }
}
