/*
 * Supplies the event details toolbar menu. It inflates the details menu and shows the
 * secondary-actions item only when the view model holds a non-empty list of secondary actions. The
 * download item is always hidden. A tap on the secondary-actions item passes the training,
 * actions, event metadata and event-details screen name to the fragment's menuProvider function.
 */
package unnamed

import timber.log.Timber

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.EventDetailsFragment

internal class EventDetailsMenuCallback(
    private val fragment: EventDetailsFragment
) : MenuProvider {
    /**
     * Each time the menu is prepared, the same visibility rules as in onCreateMenu are applied
     * again. This way the item follows changes to secondaryActions made after inflation.
     */
    override fun onPrepareMenu(menu: Menu) {
        val items = menu.findItem(R.id.actionLoDetailsSecondaryActions)
        val downloadItem = menu.findItem(R.id.actionDownloadLoDetails)

        items?.isVisible = !fragment.eventViewModel.secondaryActions.value.isNullOrEmpty()
        downloadItem?.isVisible = false

        Timber.v("OnPrepareOptionsMenu showing Actions? = ${items?.isVisible} ")
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps items from an earlier inflation from piling up with the new ones.
        menu.clear()
        menuInflater.inflate(R.menu.menu_lo_details_new, menu)
        val items = menu.findItem(R.id.actionLoDetailsSecondaryActions)
        val downloadItem = menu.findItem(R.id.actionDownloadLoDetails)

        items?.isVisible = !fragment.eventViewModel.secondaryActions.value.isNullOrEmpty()
        downloadItem?.isVisible = false
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.actionLoDetailsSecondaryActions -> {
                // Nothing happens when training or the actions list is null.
                fragment.eventViewModel.training?.let {
                    fragment.eventViewModel.secondaryActions.value?.let { actions ->
                        val eventMetaData = fragment.eventViewModel.curriculumEventMeta
                        val screenName = AmplitudeEventTracker.ScreenName.EVENT_DETAILS.value
                        fragment.menuProvider.invoke(
                            it,
                            actions,
                            eventMetaData,
                            screenName,
                        )
                    }
                }
            }
        }
        // Returns false for every item, including the handled one, so no selection is reported as
        // consumed.
        return false
    }
}
