/*
 * Provides a select-all / clear-all options menu for an AttachCompetencyFragment, reading and
 * changing the items in its adapter. When the menu is created, it counts the linked items, stores
 * both menu items on the fragment, tints them, and lets AttachCompetencyFragment.updateMenuItems
 * set their state. Choosing either item sets the link flag on every item, updates the count label
 * and invalidates the activity menu so that onCreateMenu runs again.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.observationNotes.AttachCompetencyFragment

class AttachCompetencyMenuProvider(
    private val fragment: AttachCompetencyFragment
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val currentList = fragment.adapter.currentList
        val linkedList = currentList.filter { it.isCompetencyLinkedToObservationNote }
        // An empty list makes both allLinked and noneSelected true, because 0 equals an itemCount
        // of 0.
        val allLinked = linkedList.size == fragment.adapter.itemCount
        val noneSelected: Boolean = linkedList.isEmpty()
        // Clearing before inflating keeps repeated calls from duplicating the items.
        menu.clear()
        menuInflater.inflate(
            R.menu.menu_select_all, menu
        )
        // Clear all shows while all are linked (updateMenuItems' cancel), Select all while none is.
        fragment.cancelMenuItem = menu.findItem(R.id.actionClearAll)
        fragment.confirmMenuItem = menu.findItem(R.id.actionSelectAll)
        fragment.cancelMenuItem?.let { item ->
            tintMenuItem(
                fragment.getThemeColorPair().first,
                item
            )
        }
        fragment.confirmMenuItem?.let { item ->
            tintMenuItem(
                fragment.getThemeColorPair().first,
                item
            )
        }
        AttachCompetencyFragment.updateMenuItems(
            fragment,
            allLinked,
            noneSelected
        )
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.actionSelectAll) {
            val updatedList = fragment.adapter.currentList
            // Items are changed in place, so the notifyDataSetChanged below forces every row to
            // rebind whatever the diff reports.
            updatedList.forEach { it?.isCompetencyLinkedToObservationNote = true }
            fragment.adapter.submitList(updatedList)
            fragment.adapter.notifyDataSetChanged()

            // The item count is both the plural quantity and the format argument; for example, 5
            // items gives the plural string for 5.
            fragment.binding.label = (
                fragment.context?.resources?.getQuantityString(
                    R.plurals.item_count_competencies,
                    fragment.adapter.itemCount,
                    fragment.adapter.itemCount
                )
            )
            // The arguments mean all linked and none unlinked, matching the list just updated.
            AttachCompetencyFragment.updateMenuItems(
                fragment,
                true,
                false
            )
            // This makes onCreateMenu run again, and it recomputes the flags from the updated
            // list.
            fragment.requireActivity().invalidateMenu()
            return true
        }
        if (menuItem.itemId == R.id.actionClearAll) {
            val updatedList = fragment.adapter.currentList
            updatedList.forEach { it?.isCompetencyLinkedToObservationNote = false }
            fragment.adapter.submitList(updatedList)
            fragment.adapter.notifyDataSetChanged()

            // Clearing sets the label to the zero form of the plural.
            fragment.binding.label = (
                fragment.context?.resources?.getQuantityString(
                    R.plurals.item_count_competencies,
                    0,
                    0
                )
            )
            AttachCompetencyFragment.updateMenuItems(
                fragment,
                false,
                true
            )
            fragment.requireActivity().invalidateMenu()

            return true
        }
        return false
    }
}
