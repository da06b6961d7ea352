/*
 * Supplies the filter options menu for GoalMoreFilterFragment and handles its reset action,
 * handing the created menu back to the fragment.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalMoreFilterFragment

class FilterMenuCallback(private val fragment: GoalMoreFilterFragment) : MenuProvider {
    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater
    ) {
        // Clearing first keeps repeated menu creation from adding the filter items twice.
        menu.clear()
        menuInflater.inflate(R.menu.menu_filter, menu)
        fragment.filterMenu = menu
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Reset needs the fragment's view binding to exist; any other item returns false so that
        // other menu handlers can take it.
        if (menuItem.itemId == R.id.actionResetFilter) {
            fragment.updateFilterState()
            fragment.selectedIndex = 0
            fragment.resetFilters()
            with(fragment.binding!!) {
                checkBox.isChecked = false
                optionCheckBox.isChecked = false
            }
            fragment.updateFilterState()
            return true
        }
        return false
    }

}
