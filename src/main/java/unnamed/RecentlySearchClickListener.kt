/*
 * On click, puts the recent search text into the fragment's search view without submitting it,
 * focuses that view's text field and pushes the same text into the view model's searchQuery. All
 * three steps run only while the fragment reports its view as available.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.SearchView
import com.zalnovik.learning.models.RecentlySearched
import com.zalnovik.learning.search.modern.SearchModernFragment
import com.zalnovik.learning.search.modern.utils.SearchModernWidgetView

class RecentlySearchClickListener(
    private val holder: RecentSearchAdapter.SearchViewHolder,
    private val recentlySearched: RecentlySearched
) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment: SearchModernFragment = holder.fragment
        // When the view is not available, the click does nothing at all.
        if (fragment.isViewAvailable()) {
            val searchView: SearchView? = fragment.searchView
            searchView?.setQuery(recentlySearched.searchText, false)
            val widgetView: SearchModernWidgetView? = fragment.searchView
            widgetView?.searchSrcTextView?.requestFocus()
            fragment.viewModel.searchQuery.value = recentlySearched.searchText
        }
    }
}
