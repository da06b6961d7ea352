/*
 * Reacts to the do-not-show checkbox on the login message screen by logging an analytics toggle
 * event and then storing the checked state as the view model's acknowledgement flag.
 */
package unnamed

import android.widget.CompoundButton
import com.zalnovik.learning.login.loginmessage.LoginMessageActivity

class DoNotShowCheckedListener(
    private val activity: LoginMessageActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        with(activity.loginMessageActivityViewModel) {
            appAnalytics.logAmplitudeEvent(AppAnalytics.AmplitudeEventType.TOGGLE_DO_NOT_SHOW_IN_CUSTOM_LOGIN_MESSAGE)
            messageAcknowledged = isChecked
        }
    }
}
