/*
 * Links the employee-search menu item to navigation. Expanding opens the search widget and focuses
 * it. Collapsing pops the back stack and returns false, which blocks the item's own collapse;
 * expanding returns true to allow it.
 */
package unnamed

import androidx.navigation.fragment.findNavController

import android.view.MenuItem
import com.zalnovik.learning.checkIns.searchEmployee.SearchEmployeeFragment

class SearchMenuExpandListener(
    private val fragment: SearchEmployeeFragment
) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        fragment.findNavController().popBackStack()
        return false
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        fragment.searchWidget?.setIconified(false)
        fragment.searchWidget?.requestFocus()
        return true
    }
}
