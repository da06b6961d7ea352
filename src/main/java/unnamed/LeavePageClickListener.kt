/*
 * Handles a click in the meeting schedule settings screen by opening a confirm dialog through the
 * view model's dialog manager.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment

/**
 * Asks whether to leave the page, warning that unsaved changes will be lost.
 */
class LeavePageClickListener(private val settingsFragment: MeetingScheduleSettingsFragment) : View.OnClickListener {
    /**
     * requireContext throws if the fragment is no longer attached; confirm goes to
     * LeaveDialogConfirmListener, which is given the fragment, and cancel goes to
     * LeaveDialogCancelListener.
     */
    override fun onClick(view: View?) {
        settingsFragment.viewModel.dialogManager.createDialog(
            settingsFragment.requireContext(),
            R.string.do_you_want_to_leave_this_page,
            R.string.changes_you_made_will_not_be_saved,
            R.string.leave,
            R.string.cancel,
            LeaveDialogConfirmListener(settingsFragment),
            LeaveDialogCancelListener(),
            true
        )
    }
}
