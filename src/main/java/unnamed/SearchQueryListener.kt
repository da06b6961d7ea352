/*
 * Pushes each search-box text change into the employee search view model's searchInput and leaves
 * submit to default handling.
 */
package unnamed

import androidx.appcompat.widget.SearchView
import com.zalnovik.learning.checkIns.searchEmployee.SearchEmployeeFragment
import kotlinx.coroutines.flow.update

class SearchQueryListener(private val fragment: SearchEmployeeFragment) : SearchView.OnQueryTextListener {
    /**
     * Returning false lets the SearchView perform its default submit action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val viewModel = fragment.viewModel
        // Null or whitespace-only text is normalised to empty.
        viewModel.searchInput.update { newText.takeUnless { it.isNullOrBlank() }.orEmpty() }
        return true
    }
}
