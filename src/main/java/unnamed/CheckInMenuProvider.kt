/*
 * Supplies the check-in detail screen's options menu. It inflates the more-action menu resource
 * and hides its moreAction item when the screen is read-only. Tapping that item reads the
 * fragment's view model conversation and navigates to a more-options destination built from it.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.zalnovik.learning.R
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment

class CheckInMenuProvider(val isReadOnly: Boolean, val fragment: CheckInDetailFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Removes any items already in the menu before inflating, so only this resource's items
        // remain.
        menu.clear()
        menuInflater.inflate(R.menu.menu_more_action, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.moreAction) {
            val thisRef = fragment.viewModel
            // If no conversation is loaded yet, nothing navigates, but the tap is still reported
            // as handled.
            thisRef.conversation.value?.let { card ->
                val isAuthor: Boolean = card.createdBy == thisRef.user.id.toString()
                val direction =
                        CheckInDetailToMoreOptionsAction(
                                isAuthor,
                                card.isArchived ?: false,
                                card.id.orEmpty(),
                                thisRef.getLocalization()
                        )
                NavHostFragment.findNavController(fragment).navigate(direction)
            }
            return true
        }

        return false
    }

    override fun onPrepareMenu(menu: Menu) {
        val moreOptionsMenuItem: MenuItem? = menu.findItem(R.id.moreAction)
        // Read-only screens hide the item; a menu without a moreAction item is left unchanged.
        moreOptionsMenuItem?.isVisible = isReadOnly.not()
    }
}
