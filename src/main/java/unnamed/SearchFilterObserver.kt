/*
 * Shows the filter layout on true and also passes its root to disableFocusClusters. On false it
 * sets the layout to GONE, and null is ignored.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.search.modern.SearchFilterModernFragment

class SearchFilterObserver(@JvmField val fragment: SearchFilterModernFragment):Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        t?.let {
            fragment.binding?.filterLayout?.root?.visibility = if (t== true) View.VISIBLE else View.GONE
            if (t== true) {
                fragment.binding?.filterLayout?.root?.let { disableFocusClusters(it) }
            }
        }
    }

}
