/*
 * Provides the select-all and clear-all menu for the competency list fragment, reading and writing
 * that fragment's adapter, menu items, label and menu visibility. onCreateMenu counts linked items
 * to decide which actions show. Choosing an action sets every item's flag, refreshes the rows and
 * the count label, then invalidates the menu so onCreateMenu runs again.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.SelectCompetencyListFragment

class SelectCompetencyListMenuProvider(private val fragment: SelectCompetencyListFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val currentList = fragment.adapter.currentList
        val selectedItems = currentList.filter { it.isCompetencyLinkedToObservationNote }

        // For example, with 4 rows and 4 linked the first flag is true, and with 0 linked the
        // second is true. An empty adapter makes both true.
        val areAllItemsSelected = selectedItems.size == fragment.adapter.itemCount
        val areNoItemsSelected = selectedItems.isEmpty()

        // Clearing first stops each invalidate from adding a second copy of the inflated items.
        menu.clear()
        menuInflater.inflate(R.menu.menu_select_all, menu)

        // Stored on the fragment so that updateMenuVisibility can show or hide them.
        fragment.addMenuItem = menu.findItem(R.id.actionSelectAll)
        fragment.removeMenuItem = menu.findItem(R.id.actionClearAll)
        fragment.addMenuItem?.let { tintMenuItem(fragment.themeColors.first, it) }
        fragment.removeMenuItem?.let { tintMenuItem(fragment.themeColors.first, it) }

        fragment.updateMenuVisibility(areAllItemsSelected, areNoItemsSelected)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.actionSelectAll -> {
                for (competency in fragment.adapter.currentList) {
                    // Flags are changed in place on the current items, and null entries are
                    // skipped.
                    competency?.isCompetencyLinkedToObservationNote = true
                }
                val updatedList = fragment.adapter.currentList
                // The same list instance is resubmitted, so diffing finds no change, and
                // notifyDataSetChanged redraws the rows with their new flags.
                fragment.adapter.submitList(updatedList)
                fragment.adapter.notifyDataSetChanged()
                // Every item is now linked, so the count equals itemCount; for example, 3 rows
                // give the plural text for 3. Without a context the label becomes null.
                fragment.binding.label = fragment.context?.resources?.getQuantityString(
                    R.plurals.item_count_competencies,
                    fragment.adapter.itemCount,
                    fragment.adapter.itemCount
                )

                fragment.updateMenuVisibility(true, false)
                (fragment.requireActivity() as MenuHost).invalidateMenu()
                true
            }
            R.id.actionClearAll -> {
                for (competency in fragment.adapter.currentList) {
                    competency?.isCompetencyLinkedToObservationNote = false
                }
                val updatedList = fragment.adapter.currentList
                fragment.adapter.submitList(updatedList)
                fragment.adapter.notifyDataSetChanged()
                // After clearing, the label always shows the zero form.
                fragment.binding.label = fragment.context?.resources?.getQuantityString(R.plurals.item_count_competencies, 0, 0)

                fragment.updateMenuVisibility(false, true)
                (fragment.requireActivity() as MenuHost).invalidateMenu()
                true
            }
            else -> false
        }
    }
}
