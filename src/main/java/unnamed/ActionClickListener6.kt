/*
 * Clears the fragment's search text field and focuses it on click; when a search is active, it
 * also drops any shown results and resets the view model's query to empty.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.search.modern.SearchModernFragment

class ActionClickListener6(private val mFragment: SearchModernFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        mFragment.searchWidgetView?.searchSrcTextView?.text = ""
        mFragment.searchWidgetView?.searchSrcTextView?.requestFocus()
        if (mFragment.isSearchActive()) {
            if (mFragment.hasResults()) {
                mFragment.clearResults()
            }
            mFragment.searchViewModel.searchQuery.value = ""
        }
    }
}
