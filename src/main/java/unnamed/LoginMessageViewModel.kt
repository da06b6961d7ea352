/*
 * Backs the custom login message screen, holding the injected user, login helpers, message service
 * and analytics, and logging a view event once when the view model is created.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.ILoginMessageService
import javax.inject.Inject

class LoginMessageViewModel @Inject constructor(
    val user: User,
    val loginUtil: LoginUtil,
    val loginBackupSessionUtil: AuthSessionManager,
    val loginMessageService: ILoginMessageService,
    val appAnalytics: AppAnalytics
) : ViewModel() {

    var initialized = false

    /**
     * "Do not show again" as the user ticked it.
     */
    var messageAcknowledged = false

    /**
     * Properties come from the user's login message; with no message both flags are false and the
     * action count is 0, and the same allowCloseOption value feeds both flags.
     */
    init {
        val amplitudeProperties = AmplitudeEventTracker().apply {
            putBooleanProperty(
                AmplitudeEventTracker.AmplitudeProperty.CLOSE_BUTTON_ENABLED,
                user.loginMessage?.allowCloseOption == true
            )
            putIntProperty(
                AmplitudeEventTracker.AmplitudeProperty.NUMBER_OF_ACTIONS,
                user.loginMessage?.loginMessageActions?.size ?: 0
            )
            putBooleanProperty(
                AmplitudeEventTracker.AmplitudeProperty.DO_NOT_SHOW_ENABLED,
                user.loginMessage?.allowCloseOption == true
            )
        }

        appAnalytics.logAmplitudeEventWithProperties(
            AppAnalytics.AmplitudeEventType.VIEW_CUSTOM_LOGIN_MESSAGE,
            amplitudeProperties
        )
    }
}
