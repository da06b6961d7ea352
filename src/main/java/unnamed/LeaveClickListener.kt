package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.GeneralSettingsFragment

class LeaveClickListener(@JvmField val settingsFragment: GeneralSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val settingsFragment = this.settingsFragment
        // Confirms before leaving because unsaved changes are lost. Only the positive button goes
        // to LeaveDialogConfirmListener, and isOnTopOfComposable is true.
        settingsFragment.viewModel.dialogManager.createDialog(
            context = settingsFragment.requireContext(),
            title = R.string.do_you_want_to_leave_this_page,
            description = R.string.changes_you_made_will_not_be_saved,
            positiveButton = R.string.leave,
            negativeButton = R.string.cancel,
            onPositiveClick = LeaveDialogConfirmListener(settingsFragment),
            onNegativeClick = LeaveDialogCancelListener(),
            isOnTopOfComposable = true
        )
    }
}
