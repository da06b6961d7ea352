/*
 * Inflates the goals list's menu and handles only the sort action. Any other item returns false,
 * so other menu handlers can take it.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalListFragment
import com.zalnovik.learning.models.goals.GenericChooserBean

/**
 * The toolbar menu of my goals list: Sort opens the shared chooser (showFilterList) with the list's sort
 * options; the choice comes back under "sortFilterRequest" (GoalListFragment.onSortResult).
 */
class GoalListMenuProvider(private val fragment: GoalListFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_goal_list, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.actionSortGoals) return false
        // Titles, columns and orders are matched by index, so both resource arrays must hold at
        // least as many entries as sortOptions. For example, the third option pairs columns[2]
        // with orders[2]; a shorter array throws an index error.
        val columns = fragment.resources.getStringArray(R.array.goalSortColumns)
        val orders = fragment.resources.getIntArray(R.array.goalSortOrders)
        val items = ArrayList(fragment.sortOptions.mapIndexed { i, title ->
            GenericChooserBean.GenericList(title, columns[i], orders[i].toLong())
        })
        val color = fragment.requireContext().getColor(R.color.color_primary)
        // The same primary colour is passed for both colour arguments, and the current
        // selectedSortPos marks which option starts out chosen.
        val bean = GenericChooserBean(items, color, color, fragment.selectedSortPos, true,
            fragment.getString(R.string.res_sort_by), "sortFilterRequest")
        NavHostFragment.findNavController(fragment).navigate(R.id.showFilterList, bundleOf("chooserBean" to bean), null)
        return true
    }
}
