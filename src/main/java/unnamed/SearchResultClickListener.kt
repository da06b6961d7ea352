/*
 * On click, stores the clicked search result and the filter fragment's current criteria in the
 * results view model, applies the filters, then navigates up from the fragment.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.TrainingSearchResult
import com.zalnovik.learning.search.modern.SearchFilterModernFragment

class SearchResultClickListener(
    private val fragment: SearchFilterModernFragment,
    private val result: TrainingSearchResult
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val searchResultsViewModel = fragment.searchResultsViewModel
        val criteria = fragment.searchFilterViewModel.searchCriteria.value
        // resetSearch runs before the result and criteria are set, and onFiltersApplied runs only
        // after both are set.
        searchResultsViewModel.resetSearch()
        searchResultsViewModel.selectedResult.value = result
        searchResultsViewModel.currentCriteria = criteria
        searchResultsViewModel.onFiltersApplied()
        NavigationUtils.findNavController(fragment).navigateUp()
    }
}
