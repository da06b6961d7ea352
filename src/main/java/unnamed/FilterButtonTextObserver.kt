/*
 * Turns an observed filter count into a plural label, used both as the button text and as what
 * accessibility services read.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.search.modern.SearchFilterModernFragment

/**
 * Shows the number of applied filters on the filter button.
 */
class FilterButtonTextObserver(
    private val fragment: SearchFilterModernFragment
) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        // A null count or a missing binding throws here.
        val s = fragment.resources.getQuantityString(
            R.plurals.search_filter_button_text, t!!, t
        )
        fragment.binding!!.filterButton.text = s
        fragment.binding!!.filterButton.contentDescription = s
    }
}
