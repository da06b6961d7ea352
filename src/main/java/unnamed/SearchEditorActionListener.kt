/*
 * Handles the search field's editor action. On IME search or Enter, it saves the trimmed query as
 * a recent search, clears any visible results and hides the keyboard. It then logs a search
 * analytics event and hands new criteria to the fragment's view model. All state it reads and
 * writes lives on the fragment and its view model. The binding is dereferenced with !! only when
 * results are visible.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.TrainingSearchCriteria
import com.zalnovik.learning.search.modern.SearchModernFragment
import kotlinx.coroutines.launch

class SearchEditorActionListener(private val fragment: SearchModernFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action or an Enter key event starts a search. Any other action,
        // with or without an `event`, is ignored. Returning true consumes the action even when it
        // is ignored.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && event?.keyCode != KeyEvent.KEYCODE_ENTER) {
            return true
        }

        // Returns before anything is saved, reset or logged when searching is disabled.
        if (!fragment.isSearchEnabled) {
            return true
        }

        val searchText = view.text.toString()
        // The criteria keep the untrimmed text; only the recent-search entry below is trimmed.
        val trainingSearchCriteria = TrainingSearchCriteria(criteria = fragment.viewModel.criteriaSource.uniqueKey,
            searchText = searchText)

        // An empty string is not saved, but a whitespace-only string passes this check and is
        // saved trimmed to empty.
        if (searchText.isNotEmpty()) {
            fragment.viewModel.apply {
                val query = searchText.trim()
                viewModelScope.launch(block = SaveRecentSearchAction(query,
                    this@apply))
            }
        }

        if (fragment.isResultsVisible) {
            fragment.viewModel.apply {
                // Paging restarts from (0, 0) so the new search does not continue an earlier page
                // position.
                pagination = Pair(0, 0)
            }
            fragment.emptyViewBindingForSearchList.emptyViewSearchList.isVisible =
                false
            fragment.binding!!.run {
                linearLaySearchList.isVisible = false
                fragment.viewModel.filterItems.value = emptyList()
                // ActionRunnable2 is posted, 10 ms later, only when the pager is on page 1.
                if (viewPager.currentItem == 1) {
                    viewPager.postDelayed(ActionRunnable2(fragment, 1), 10)
                }
            }
            fragment.searchMenuItem?.isEnabled = false
            fragment.viewModel.isSearching = false
        }

        fragment.searchWidget?.searchSrcTextView?.hideKeyboard()

        fragment.viewModel.analyticsService.logFirebaseEvent(FirebaseEventType.SEARCH)
        // The suggestion query is cleared and resetSearch runs first. Then both currentCriteria
        // and searchCriteria receive the same criteria object. onFiltersApplied runs last, after
        // both are set.
        fragment.viewModel.apply {
            suggestionQuery.value = ""
            resetSearch()
            currentCriteria = trainingSearchCriteria
            searchCriteria.value = trainingSearchCriteria
            onFiltersApplied()
        }

        return true
    }
}
