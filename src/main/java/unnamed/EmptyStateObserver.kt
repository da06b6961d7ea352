/*
 * Reacts to a boolean LiveData value by switching the fragment's recent-list empty state on or
 * off.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.search.modern.SearchModernFragment

class EmptyStateObserver(
    private val fragment: SearchModernFragment,
) : androidx.lifecycle.Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.showEmptyRecentList()
        } else {
            // The empty view is hidden only while the recent list is visible; otherwise false
            // changes nothing.
            if (fragment.isRecentListVisible()) {
                fragment.emptyViewBindingForRecentList.emptyView.visibility = View.GONE
            }
        }
    }
}
