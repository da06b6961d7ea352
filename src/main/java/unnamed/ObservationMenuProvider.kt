/*
 * Supplies the observation details menu. It inflates the menu and handles the history item by
 * navigating with the fragment's observation IDs. On prepare, it tints the history icon, shows it
 * only when the current observation requires a signature or manager approval, and passes the
 * observation to the sync status action view.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.zalnovik.learning.R
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import timber.log.Timber
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import com.zalnovik.learning.ui.ObservationSyncStatusView

class ObservationMenuProvider(
    val fragment: ObservationDetailsFragment,
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first stops repeated creation from adding the inflated items twice.
        menu.clear()
        menuInflater.inflate(R.menu.menu_observation_details, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when(menuItem.itemId) {
            // The sync item is consumed: the method returns true and does nothing else.
            R.id.actionSyncObservationDetails -> {
                return true
            }
            R.id.actionSignAndApprovalHistory -> {
                fragment.findNavController().navigate(
                    ObservationHistoryDirection(
                        fragment.args.observationObId,
                        fragment.args.observationId,
                    )
                )
                return true
            }
            else -> false
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        Timber.v("OnPrepareOptionsMenu")
        val syncStatusMenuItem = menu.findItem(R.id.actionSyncObservationDetails)
        val historyMenuItem = menu.findItem(R.id.actionSignAndApprovalHistory)
        // The tint takes the first color of the fragment's theme pair; SRC_ATOP applies it over
        // the icon's existing pixels.
        historyMenuItem.icon?.colorFilter = PorterDuffColorFilter(
            fragment.themeColorPair.first.toInt(),
            PorterDuff.Mode.SRC_ATOP
        )
        // A missing observation hides the history item, and a null signature preference counts as
        // not required.
        val historyIsVisible = fragment.viewModel.uiState.value.observation?.let { observation ->
            (observation.signaturePreference?.signatureRequired == true) ||
                observation.isManagerApprovalRequired
        } ?: false
        menu.findItem(R.id.actionSignAndApprovalHistory).isVisible = historyIsVisible
        val syncStatusView =
            syncStatusMenuItem?.actionView?.findViewById<ObservationSyncStatusView>(
                R.id.observationStatusActionView
            )

        // The status view updates only when both the observation and the action view exist;
        // otherwise it keeps its previous state.
        fragment.viewModel.uiState.value.observation?.let { observation ->
            syncStatusView?.let { view ->
                view.updateSyncStatus(observation)
            }
        }
    }

}
