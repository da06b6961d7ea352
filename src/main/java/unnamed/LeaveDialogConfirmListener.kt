package unnamed

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment

/**
 * "Leave" in the leave-page dialog of the check-in settings: the settings close without saving.
 */
class LeaveDialogConfirmListener(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}

/**
 * "Cancel" in the leave-page dialog: the dialog closes and the settings stay open.
 */
class LeaveDialogCancelListener : () -> Unit {
    override fun invoke() {
    }
}
