/*
 * Reacts to each auto-suggestion Resource from the search fragment. LOADING disables the menu item
 * and sets the view model's loading flag. SUCCESS clears the flag, hands the list to the adapter,
 * announces the count and chooses between the suggestions, the empty view and linearLaySearchList.
 * A null resource hides the suggestions.
 */
package unnamed

import android.view.View

import com.zalnovik.learning.R
import com.zalnovik.learning.search.modern.SearchModernFragment

class SearchResultsObserver(val fragment: SearchModernFragment) : (Resource<*>?) -> Unit {

    override fun invoke(resource: Resource<*>?) {
        if (resource != null) {
            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    fragment.viewModel.isLoading.value = false
                    val data = resource.data as List<*>?
                    fragment.autoSuggestionsAdapter.C(data)
                    val rootBinding: View = fragment.binding.root
                    val string = fragment.getString(R.string.auto_suggestion_list_announcement)
                    // Formats the suggestion count into the localized announcement, and a null
                    // list is announced as 0.
                    AccessibilityUtils.announceText(rootBinding, String.format(string, if (data != null) data.size else 0))
                    val autoSuggestionRecyclerView = fragment.binding.autoSuggestionRecyclerView
                    // 0 and 8 are View.VISIBLE and View.GONE, so the list shows only for a
                    // non-empty result.
                    autoSuggestionRecyclerView.visibility = if (!data.isNullOrEmpty()) 0 else 8
                    if (!data.isNullOrEmpty()) {
                        fragment.showSuggestions()
                    }
                    if (fragment.isSearchListVisible()) {
                        val emptyViewBindingForSearchList = fragment.emptyViewBindingForSearchList
                        val emptyViewSearchList = emptyViewBindingForSearchList.emptyViewSearchList
                        // The empty view appears only for an empty list with both smart-card
                        // counts at zero. For example, counts (0, 2) with an empty list hide it
                        // and show linearLaySearchList instead.
                        emptyViewSearchList.visibility = if (data != null && data.isEmpty() && fragment.viewModel.smartCardCounts.first == 0 && fragment.viewModel.smartCardCounts.second == 0) 0 else 8
                        val linearLaySearchList = fragment.binding.linearLaySearchList
                        linearLaySearchList.visibility = if (data != null && data.isEmpty() && (fragment.viewModel.smartCardCounts.first > 0 || fragment.viewModel.smartCardCounts.second > 0)) 0 else 8
                    }
                    // This is the only place that re-enables the menu item disabled during
                    // LOADING. It needs an empty list and at least one nonzero smart-card count,
                    // and ERROR leaves the item disabled.
                    if (data != null && data.isEmpty() && (fragment.viewModel.smartCardCounts.first != 0 || fragment.viewModel.smartCardCounts.second != 0)) {
                        val menuItem = fragment.menuItem
                        if (menuItem != null) {
                            menuItem.isEnabled = true
                        }
                    }
                    fragment.binding.autoSuggestionRecyclerView.n0(0)
                }
                ResultStatus.ERROR -> {
                    fragment.viewModel.isLoading.value = false
                }
                ResultStatus.LOADING -> {
                    val menuItem2 = fragment.menuItem
                    if (menuItem2 != null) {
                        menuItem2.isEnabled = false
                    }
                    fragment.viewModel.isLoading.value = true
                }
            }
            return
        }
        // Falls back to the search list unless it is already showing.
        fragment.binding.autoSuggestionRecyclerView.visibility = 8
        if (fragment.isSearchListVisible()) {
            return
        }
        fragment.showSearchList()
    }
}
