package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment

/**
 * The unified event's toolbar menu, as the ILT event's (EventDetailsMenuCallback): "more" shows while the event
 * has actions other than its primary one and opens the more-actions sheet with them from the event's graph; the
 * download item stays hidden. Written from its caller.
 */
class ToolbarMenuProvider(private val fragment: UnifiedEventDetailFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.clear()
        menuInflater.inflate(R.menu.menu_lo_details_new, menu)
        onPrepareMenu(menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.actionLoDetailsSecondaryActions)?.isVisible =
            !fragment.viewModel.secondaryActions.value.isNullOrEmpty()
        menu.findItem(R.id.actionDownloadLoDetails)?.isVisible = false
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.actionLoDetailsSecondaryActions) return false
        val training = fragment.viewModel.training ?: return false
        val actions = fragment.viewModel.secondaryActions.value ?: return false
        LearningRecyclerView.moreActionsCallback(fragment, fragment.graphId, fragment.viewModelFactory)
            .invoke(training, actions, fragment.viewModel.curriculumEventMeta, AmplitudeEventTracker.ScreenName.EVENT_DETAILS.value)
        return true
    }
}
