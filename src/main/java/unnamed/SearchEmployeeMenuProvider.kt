/*
 * Builds the employee search menu with the search action expanded and connects its SearchView to
 * the fragment. The hint comes from localization, the last search is restored, and expand, query
 * and clear-button events go to the fragment's handlers. Item selection is never consumed here.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ImageView
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.searchEmployee.SearchEmployeeFragment
import androidx.appcompat.widget.SearchView

class SearchEmployeeMenuProvider(private val fragment: SearchEmployeeFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        fragment.apply {
            // Clearing first stops repeated onCreateMenu calls from stacking duplicate items.
            menu.clear()
            menuInflater.inflate(R.menu.menu_search_employee, menu)
            menu.findItem(R.id.emptySpace).isEnabled = false

            val menuSearch = menu.findItem(R.id.actionSearch)?.apply {
                isVisible = true
                expandActionView()
            }
            searchWidget = menuSearch?.actionView as SearchView?
            searchWidget?.queryHint =
                viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ParticipantPage.SharedPanel.employeeSearchTextBoxPlaceholder") ?: ""
            searchWidget?.setIconifiedByDefault(false)
            searchWidget?.requestFocus()
            // Passing false restores the text without submitting it, so searchInput is set
            // directly to the same value instead.
            searchWidget?.setQuery(viewModel.lastSearchedInput.value, false)
            viewModel.searchInput.value = viewModel.lastSearchedInput.value

            menuSearch?.setOnActionExpandListener(SearchMenuExpandListener(fragment))
            searchWidget?.setOnQueryTextListener(SearchQueryListener(fragment))
            searchWidget?.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
                ?.setOnClickListener {
                    fragment.onClearClick()
                }

            activity?.let { KeyboardHider.hide(it) }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem) = false
}
