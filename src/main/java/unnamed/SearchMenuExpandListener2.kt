/*
 * Handles expand and collapse of the search menu item for the modern search fragment. Expanding
 * de-iconifies and focuses the search view and lets the expansion proceed. Collapsing runs the
 * first matching case in a fixed order: search not expanded, empty state with a query, empty state
 * alone, query alone, or none of these. Depending on the case it clears the text field, resets
 * view-model state, or calls the nav controller's s(). Collapse always returns false, which tells
 * the menu not to collapse the item.
 */
package unnamed

import android.view.MenuItem
import androidx.core.view.isGone
import com.zalnovik.learning.search.modern.SearchModernFragment

class SearchMenuExpandListener(
    val fragment: SearchModernFragment
) : MenuItem.OnActionExpandListener {

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        hk3.a.a("${fragment.logTag}, SearchModernFragment -> (onMenuItemActionCollapse) called")

        // Order matters: the empty-state-with-query case must come before the plain empty-state
        // and plain query cases, because either of those would otherwise catch it.
        when {
            !fragment.isSearchExpanded() -> {
                fragment.viewModel.searchActive.value = false
                fragment.resetSearch()
                fragment.findNavController().s()
                return false
            }
            // Puts the saved criteria query back into the view without submitting it, then clears
            // the live query. The item is enabled and hasActiveCounts is set only if either count
            // is above zero, so counts (0, 3) enable it and (0, 0) disable it.
            fragment.isEmptyStateShown() && fragment.hasSearchQuery() -> {
                fragment.searchView?.setQuery(
                    fragment.viewModel.searchCriteria?.query.orEmpty(),
                    false
                )
                fragment.viewModel.query.value = ""
                fragment.searchMenuItem?.setEnabled(
                    fragment.viewModel.counts.first > 0 || fragment.viewModel.counts.second > 0
                )
                fragment.viewModel.hasActiveCounts =
                    fragment.viewModel.counts.first > 0 || fragment.viewModel.counts.second > 0
                fragment.refreshSearchResults()
            }
            // Hides the empty view and clears the text, keeping focus in the field so typing can
            // resume.
            fragment.isEmptyStateShown() -> {
                fragment.viewModel.searchActive.value = false
                fragment.emptyViewBindingForSearchList.emptyViewSearchList.isGone = true
                fragment.resetSearch()
                fragment.searchView?.searchSrcTextView?.text = ""
                fragment.searchView?.searchSrcTextView?.requestFocus()
            }
            fragment.hasSearchQuery() -> {
                fragment.searchView?.searchSrcTextView?.text = ""
                fragment.searchView?.searchSrcTextView?.requestFocus()
                // Criteria are cleared only when present, so a query typed without saved criteria
                // still resets the live query.
                if (fragment.viewModel.searchCriteria != null) {
                    fragment.viewModel.searchCriteria = null
                }
                fragment.viewModel.query.value = ""
            }
            else -> {
                fragment.viewModel.query.value = ""
                fragment.viewModel.searchActive.value = false
                fragment.findNavController().s()
            }
        }
        return false
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        fragment.searchView?.setIconified(false)
        fragment.searchView?.requestFocus()
        return true
    }
}
