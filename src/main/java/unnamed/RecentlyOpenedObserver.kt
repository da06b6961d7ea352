/*
 * Pushes each new recently-opened list into the fragment's adapter and its empty-state flag, then
 * updates the visibility of the section.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.search.modern.SearchModernFragment

class RecentlyOpenedObserver(private val fragment: SearchModernFragment) : Observer<List<GuidedContentSearchResultModel>> {

    override fun onChanged(recentlyOpenedList: List<GuidedContentSearchResultModel>) {
        Logger.log(fragment.TAG + ", SearchModernFragment -> (observeRecentlyOpenItems) called $recentlyOpenedList")

        fragment.recentlyOpenAdapter.submitList(recentlyOpenedList)
        fragment.viewModel.isEmptyState.value = recentlyOpenedList.isEmpty()

        // An empty list always hides the group. A non-empty list shows it only when search and
        // filters are inactive and loading is done; otherwise the visibility stays as it was.
        if (recentlyOpenedList.isEmpty()) {
            fragment.binding.groupRecentlyOpened.visibility = View.GONE
        } else if (!fragment.isSearchVisible() && !fragment.isFilterActive() && fragment.isLoaded()) {
            fragment.binding.groupRecentlyOpened.visibility = View.VISIBLE
        }
    }
}
