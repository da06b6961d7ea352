/*
 * Builds the options menu for the event detail fragment. It inflates the details menu, shows the
 * secondary-actions item only when the view model holds a non-empty action list, and hides the
 * download item. A tap on secondary actions goes to the fragment's menuHandler. onCreateMenu and
 * onPrepareMenu both return early, leaving items untouched, when the fragment came from multi-nav
 * and SmartCardRules reports the card state visible.
 */
package unnamed

import timber.log.Timber

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment

class EventDetailMenuProvider(private val fragment: UnifiedEventDetailFragment) : MenuProvider {
	
	override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
		// Clearing first keeps repeated menu creation from stacking duplicate items, and it leaves
		// the menu empty when the early return below fires.
		menu.clear()
		
		if (fragment.isFromMultiNav && SmartCardRules.isCardVisible(fragment.record.cardState.value)) return
		
		menuInflater.inflate(R.menu.menu_lo_details_new, menu)
		
		val actionMenu = menu.findItem(R.id.actionLoDetailsSecondaryActions)
		val downloadMenuItem = menu.findItem(R.id.actionDownloadLoDetails)
		
		actionMenu?.let {
			it.isVisible = !fragment.viewModel.actions.value.isNullOrEmpty()
		}
		
		downloadMenuItem?.isVisible = false
	}
	
	override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
		when (menuItem.itemId) {
			R.id.actionLoDetailsSecondaryActions -> {
				fragment.viewModel.training?.let { training ->
					val actions = fragment.viewModel.actions.value ?: return@let
					fragment.menuHandler(
						training,
						actions,
						fragment.viewModel.curriculumEventMetaData,
						AmplitudeEventTracker.ScreenName.EVENT_DETAILS.value
					)
				}
			}
		}
		// The result is false even after the handler ran, so the item is reported as not consumed.
		return false
	}
	
	override fun onPrepareMenu(menu: Menu) {
		// In the multi-nav case the menu was left empty by onCreateMenu, so there are no items to
		// adjust here.
		if (fragment.isFromMultiNav && SmartCardRules.isCardVisible(fragment.record.cardState.value)) return
		
		val actionMenu = menu.findItem(R.id.actionLoDetailsSecondaryActions)
		val downloadMenuItem = menu.findItem(R.id.actionDownloadLoDetails)
		
		actionMenu?.let {
			it.isVisible = !fragment.viewModel.actions.value.isNullOrEmpty()
		}
		
		downloadMenuItem?.isVisible = false
		
		Timber.v("OnPrepareOptionsMenu showing Actions? = ${actionMenu?.isVisible} ")
	}
}
