/*
 * Builds the select-all and clear-all options menu for a competency-note screen, and handles taps
 * on it by setting the linked flag on every non-null competency in the fragment's adapter.
 * onCreateMenu inflates the menu, stores both items on the fragment, tints them with the first
 * theme color and passes the current selection state to updateMenuItems. onMenuItemSelected
 * changes the items in place, refreshes the list and the count label, and invalidates the host
 * menu so onCreateMenu runs again and recomputes that state.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.ManageCompetencyNoteFragment

class CompetencyNoteMenuProvider(private val fragment: ManageCompetencyNoteFragment) :
    MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        val adapter = fragment.adapter
        val currentList: List<Competency> = adapter.currentList
        val linked = currentList.filter {
            it.isCompetencyLinkedToObservationNote
        }
        // Compares the linked count with the adapter's item count: 3 linked out of 3 gives true.
        // An empty list makes both allSelected and allDeselected true.
        val allSelected = linked.size == adapter.itemCount
        val allDeselected = linked.isEmpty()
        // Clearing first keeps repeated calls after invalidateMenu from adding duplicate items.
        menu.clear()
        menuInflater.inflate(R.menu.menu_select_all, menu)
        fragment.selectMenuItem = menu.findItem(R.id.actionSelectAll)
        // confirmMenuItem holds the clear-all item.
        fragment.confirmMenuItem = menu.findItem(R.id.actionClearAll)
        fragment.selectMenuItem?.let {
            tintMenuItem(fragment.themeColors.first, it)
        }
        fragment.confirmMenuItem?.let {
            tintMenuItem(fragment.themeColors.first, it)
        }

        fragment.updateMenuItems(allSelected, allDeselected)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        val adapter = fragment.adapter

        when (id) {
            R.id.actionSelectAll -> {
                adapter.currentList.mapNotNull { it }.forEach { it.isCompetencyLinkedToObservationNote = true }
                // The same list instance is resubmitted with its items changed in place, which
                // does not by itself rebind rows, so notifyDataSetChanged forces the refresh.
                adapter.submitList(adapter.currentList)
                adapter.notifyDataSetChanged()
                val item_count = adapter.itemCount
                // The label is null when the fragment has no context.
                val label =
                    fragment.context?.resources?.getQuantityString(
                        R.plurals.item_count_competencies,
                        item_count,
                        item_count
                    )
                fragment.binding.label = label
                fragment.updateMenuItems(true, false)
                (fragment.requireActivity() as MenuHost).invalidateMenu()
                return true
            }

            R.id.actionClearAll -> {
                adapter.currentList.mapNotNull { it }.forEach { it.isCompetencyLinkedToObservationNote = false }
                adapter.submitList(adapter.currentList)
                adapter.notifyDataSetChanged()
                // Every item has just been unlinked, so the label shows a count of zero.
                val item_count = 0
                val label =
                    fragment.context?.resources?.getQuantityString(
                        R.plurals.item_count_competencies,
                        item_count,
                        item_count
                    )
                fragment.binding.label = label
                fragment.updateMenuItems(false, true)
                (fragment.requireActivity() as MenuHost).invalidateMenu()
                return true
            }


        }
        // Any other menu id is left unhandled.
        return false
    }

}
