/*
 * Handles a click in one of two ways, chosen by kind. With 0, it asks the downloads fragment's
 * view model to show a confirmation dialog for removing downloads. With any other kind, it logs a
 * tap on the device registration help icon and then navigates to the device registration route.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginDeviceRegistrationFragment
import com.zalnovik.learning.transcript.DownloadsListFragment

class ActionClickListener9(private val host: Fragment, private val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                // Kind 0 must be paired with a downloads list host, or this cast throws
                // ClassCastException.
                val fragment = host as DownloadsListFragment
                // A detached fragment has no context, so the click is ignored and no dialog is
                // built.
                val context = fragment.context ?: return
                fragment.getDownloadsViewModel().dialogHelper.createAlertDialog(
                    context,
                    fragment.getString(R.string.title_remove_downloads),
                    fragment.getString(R.string.message_remove_downloads),
                    R.string.res_remove,
                    R.string.alert_dialog_cancel,
                    DownloadsDeleteAction(fragment),
                    DialogClickAction(0),
                    true
                )
            }
            else -> {
                // Every kind other than 0 needs a device registration fragment as host.
                val fragment = host as LoginDeviceRegistrationFragment
                fragment.getLoginViewModel().logEvent(
                    AmplitudeEventType.TAP_HELP_ICON_DEVICE_REGISTRATION,
                    AmplitudeEventTracker()
                )
                val nav = NavigationUtils.findNavController(fragment)
                nav.navigate(NavigationRoute("TYPE_DEVICE_REGISTRATION"))
            }
        }
    }
}
