/*
 * Supplies the curriculum detail fragment's options menu. It adds nothing in multi-nav mode while
 * the card is visible; otherwise it shows the secondary-actions item only while a refresh is
 * pending, and tapping that item opens the secondary actions.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment

class UnifiedCurriculumMenuProvider(
    private val fragment: UnifiedCurriculumDetailFragment
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (fragment.isFromMultiNav && fragment.curriculumViewModel.state.value.isCardVisible()) {
            return
        }
        menuInflater.inflate(R.menu.menu_lo_details_new, menu)
        menu.findItem(R.id.actionLoDetailsSecondaryActions).isVisible = fragment.detailsFragmentViewModel.hasPendingRefresh
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.actionLoDetailsSecondaryActions) {
            // Nothing happens unless both the latest applicable actions and the training are
            // non-null.
            fragment.latestApplicableActionsList?.let {
                fragment.detailsFragmentViewModel.training?.let { trainingCopy ->
                    fragment.showSecondaryActions.invoke(
                        trainingCopy,
                        it,
                        fragment.detailsFragmentViewModel.curriculumEventMeta,
                        AmplitudeEventTracker.ScreenName.CURRICULUM_DETAILS.value
                    )
                }
            }
        }
        // Returns true for every item, including ones it does not handle, so each selection is
        // reported as consumed.
        return true
    }
}
