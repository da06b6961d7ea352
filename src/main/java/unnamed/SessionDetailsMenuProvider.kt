/*
 * Supplies the options menu for a SessionDetailsFragment. The secondary-actions item is shown only
 * when the view model's secondaryActions is non-empty, and the download item is always hidden.
 * Selecting secondary actions passes the training, those actions, curriculumEventMetaData and the
 * fragment's title to sessionCallback.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.SessionDetailsFragment

class SessionDetailsMenuProvider( val fragment: SessionDetailsFragment): MenuProvider {
  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    // Clearing first keeps repeated menu creation from stacking duplicate items.
    menu.clear()
    menuInflater.inflate(R.menu.menu_lo_details_new, menu)
    val secondaryActions = menu.findItem(R.id.actionLoDetailsSecondaryActions)
    val clone = menu.findItem(R.id.actionDownloadLoDetails)
    secondaryActions?.run {
      this.isVisible = !fragment.viewModel.secondaryActions.value.isNullOrEmpty()
    }
    clone?.run {
      this.isVisible = false
    }
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    if(menuItem.itemId == R.id.actionLoDetailsSecondaryActions) {
      fragment.viewModel.run {
        val currentTraining = training
        if(currentTraining != null) {
          val governanceInfo = secondaryActions.value
          if(governanceInfo != null) {
            fragment.sessionCallback.invoke(
              currentTraining,
              governanceInfo,
              curriculumEventMetaData,
              fragment.detailsTitle
            )
          }
        }
      }
    }
    // Returns false even after handling the item, so the selection is reported as not consumed.
    return false
  }

  /**
   * Repeats the visibility rules from onCreateMenu so that they track later changes to
   * secondaryActions each time the menu is prepared.
   */
  override fun onPrepareMenu(menu: Menu) {
    Logger3.verbose("OnPrepareOptionsMenu")
    val secondaryActions = menu.findItem(R.id.actionLoDetailsSecondaryActions)
    val clone = menu.findItem(R.id.actionDownloadLoDetails)
    secondaryActions?.run {
      this.isVisible = !fragment.viewModel.secondaryActions.value.isNullOrEmpty()
    }
    clone?.run {
      this.isVisible = false
    }
  }
}
