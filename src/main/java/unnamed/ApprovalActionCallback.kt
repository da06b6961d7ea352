/*
 * Handles an approval action result: on success it either returns to the previous screen, passing
 * it the notification id and selected position, or posts an approval event to the activity view
 * model; on failure it shows a long toast.
 */
package unnamed

import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.approvals.actions.ApprovalActionFragment

class ApprovalActionCallback(val fragment: ApprovalActionFragment, val
notification: ApprovalActionFragmentArgs) : (Boolean?) -> Unit {

    override fun invoke(showFinished: Boolean?) {
        // A null result does nothing.
        showFinished ?: return
        // Clears the posted result so the same outcome is not acted on again.
        fragment.viewModel.actionResult.postValue(null)
        if (showFinished) {
            if (fragment.fromNotification) {
                // The pair must be stored before popBackStack, since afterwards
                // previousBackStackEntry no longer refers to this screen's caller.
                NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(
                        "notificationId",
                        Pair(notification.notificationId,
                                notification.selectedItemPosition))
                NavHostFragment.findNavController(fragment).popBackStack()
            } else {
                fragment.mainActivityViewModel.errorEvent.value =
                        ApprovalMode.TRIGGERED_BY_APPROVAL
            }
        } else {
            Toast.makeText(fragment.context,
                    fragment.getString(R.string.login_something_went_wrong),
                    Toast.LENGTH_LONG).show()
        }
    }
}
