/*
 * Shows a leave-page confirmation dialog through the fragment's view model dialog manager, built
 * from string resources, with a confirm listener bound to the fragment and a separate cancel
 * listener.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.GeneralSettingsFragment

class LeaveClickListener(@JvmField val settingsFragment: GeneralSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val settingsFragment = this.settingsFragment
        // The positional order matters here: context, title, message, confirm label, cancel label,
        // then their two listeners.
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
