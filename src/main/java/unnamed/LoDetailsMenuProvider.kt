/*
 * Supplies the options menu for a details fragment. It stores the secondary-actions and download
 * menu items back into the fragment so they can be changed later. Selecting the secondary-actions
 * item forwards the training, the latest actions and event metadata to the fragment's click
 * callback.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment

class LoDetailsMenuProvider(val fragment: LoDetailsModernBaseFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_lo_details_new, menu)
        // Menu.findItem returns null when the inflated menu lacks that id, so these fields may end
        // up null.
        fragment.secondaryActionsMenuItem = menu.findItem(R.id.actionLoDetailsSecondaryActions)
        fragment.downloadMenuItem = menu.findItem(R.id.actionDownloadLoDetails)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.actionLoDetailsSecondaryActions -> {
                // If either the actions list or the training is null, nothing is invoked, yet the
                // item still counts as handled below.
                fragment.latestApplicableActionsList?.let { actions ->
                    fragment.detailsFragmentViewModel.training?.let { training ->
                        fragment.onSecondaryActionsClick.invoke(
                            training,
                            actions,
                            fragment.detailsFragmentViewModel.curriculumEventMeta,
                            fragment.sourceScreenName()
                        )
                    }
                }
            }
        }
        // Returns true only for the item handled above; other ids are left to other handlers.
        return menuItem.itemId == R.id.actionLoDetailsSecondaryActions
    }
}
