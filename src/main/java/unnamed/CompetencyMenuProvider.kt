/*
 * Supplies the competency details toolbar menu for a fragment. It inflates the menu and shows the
 * add-note item only when the fragment's view model allows it. It tints the item's custom action
 * view with the first color of the fragment's theme and routes clicks on that view to the
 * observation screen.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zalnovik.learning.R
import androidx.core.view.MenuProvider
import com.zalnovik.learning.observationChecklist.CompetencyDetailsFragment

class CompetencyMenuProvider(private val fragment : CompetencyDetailsFragment) : MenuProvider{
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_competency_detail, menu)

        val menuItem = menu.findItem(R.id.actionAddNoteFromCompetency)
        menuItem.isVisible = fragment.dateRequestViewModel.getNoteVisibility()

        // The item uses a custom action view, so its image and its text each get their own click
        // listener. The ?. calls skip both when the item has no action view.
        val imageAdd = menuItem.actionView?.findViewById<AppCompatImageView>(R.id.imageViewAddNote)
        val textAdd = menuItem.actionView?.findViewById<AppCompatTextView>(R.id.textViewAddNote)
        val theme = fragment.themeLazy
        imageAdd?.imageTintList = ColorStateList.valueOf(theme.value.first)
        textAdd?.setTextColor(ColorStateList.valueOf(theme.value.first))
        imageAdd?.setOnClickListener { fragment.navigateToObservation() }
        textAdd?.setOnClickListener { fragment.navigateToObservation() }
    }

    /**
     * Returns false even after navigating, so the selection is not reported as consumed.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.actionAddNoteFromCompetency -> fragment.navigateToObservation()
        }
        return false
    }
}
