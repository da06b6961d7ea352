/*
 * Supplies the modern playlist details menu: inflation shows the share item only when the view
 * model holds a share action, and a share tap builds a training command from the view model's
 * factory and executes it with app analytics.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.R
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

class PlaylistMenuProvider(val fragment: PlaylistDetailsModernFragment) : MenuProvider {
    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_playlist_details_modern, menu)
        // Visibility is decided once here; onPrepareMenu leaves it unchanged.
        menu.findItem(R.id.actionShare)?.isVisible = fragment.viewModel.shareAction != null
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.actionShare -> {
                // A missing action or training still consumes the tap, so nothing runs and no
                // other handler sees it.
                val action = fragment.viewModel.shareAction ?: return true
                val training = fragment.viewModel.shareTraining ?: return true
                val command = TrainingCommandFactory.createCommand(
                    fragment.viewModel.trainingCommandFactory,
                    training = training,
                    action = action,
                    baseSessionActivity = fragment.requireActivity() as BaseSessionActivity,
                    parentName = AmplitudeEventTracker.ScreenName.PLAYLIST_DETAILS.value
                )
                // createCommand may return null, in which case the tap is consumed without effect.
                command?.execute(fragment.viewModel.appAnalytics)
                return true
            }
        }

        // Only the share item is reported as handled; other ids are left to other handlers.
        return false
    }
}
