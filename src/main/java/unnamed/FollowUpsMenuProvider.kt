/*
 * Supplies the options menu of the follow-ups dashboard: a filter action whose icon shows whether
 * a filter is applied, and which opens the filter screen when tapped.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsDashboardFragment

class FollowUpsMenuProvider(private val isFiltered: Boolean, private val fragment: FollowUpsDashboardFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps a repeated onCreateMenu from adding the filter item twice.
        menu.clear()
        menuInflater.inflate(R.menu.menu_check_in_filter, menu)
        // isFiltered is fixed at construction, so a new provider is needed to change the icon.
        if (isFiltered) {
            menu.findItem(R.id.actionFilter).setIcon(R.drawable.goal_filter_menu_applied)
        } else {
            menu.findItem(R.id.actionFilter).setIcon(R.drawable.goal_filter_menu)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.actionFilter) {
            fragment.findNavController().navigate(R.id.action_followUpsDashboardFragment_to_followUpsDashboardFilterFragment, null, null)
            return true
        }
        // Returning false leaves other items for other handlers.
        return false
    }
}
