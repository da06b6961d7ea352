/*
 * Shows the search fragment's linear progress bar while the observed value is true and sets it to
 * GONE otherwise; the binding must be non-null whenever a value arrives.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.search.modern.SearchModernFragment

class ProgressVisibilityObserver(private val fragment: SearchModernFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding!!.linearProgressBar.visibility = if (value) View.VISIBLE else View.GONE
    }
}
