/*
 * Handles the tap that closes the login message screen. It logs an analytics event and submits the
 * close action for the user's login message, passing -1 and the acknowledged flag. It then opens
 * MainActivity and finishes the current activity.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.zalnovik.learning.login.loginmessage.LoginMessageActivity
import com.zalnovik.learning.main.MainActivity

class CloseLoginMessageClickListener(val activity: LoginMessageActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            loginMessageActivityViewModel.appAnalytics.logAmplitudeEvent(
                AppAnalytics.AmplitudeEventType.CLOSE_CUSTOM_LOGIN_MESSAGE
            )
            loginMessageActivityViewModel.loginMessageService.loginMessageActionSubmit(
                loginMessageActivityViewModel.user.loginMessage?.loginMessageId,
                -1,
                loginMessageActivityViewModel.messageAcknowledged
            )
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
