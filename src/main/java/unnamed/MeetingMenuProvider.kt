/*
 * Supplies a single more-options menu item for the meeting detail screen and opens the
 * more-options sheet with the current meeting.
 */
package unnamed

import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment

class MeetingMenuProvider(
    private val canEdit: Boolean,
    private val isLocked: Boolean,
    private val fragment: MeetingDetailFragment,
) : MenuProvider {

    override fun onCreateMenu(menu: android.view.Menu, menuInflater: MenuInflater) {
        menu.clear()
        menuInflater.inflate(R.menu.menu_more_action, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.moreAction) {
            val meeting = fragment.meetingViewModel.meetingState.value
            // With no meeting loaded nothing opens, yet the click is still reported as handled
            // below.
            meeting?.let {
                val localization = fragment.meetingViewModel.getLocalization()
                val isChecked = fragment.meetingViewModel.isMarkCompleteAllowed()
                val direction = ActionMeetingDetailFragmentToMeetingDetailMoreOptions(meeting, localization, isChecked)
                NavHostFragment.findNavController(fragment).navigate(direction)
            }
            return true
        }
        return false
    }

    override fun onPrepareMenu(menu: android.view.Menu) {
        // The item is shown only when the user cannot edit and the meeting is not locked; the safe
        // call skips a missing item.
        menu.findItem(R.id.moreAction)?.isVisible = !canEdit && !isLocked
    }
}
