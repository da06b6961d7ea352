package unnamed

import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.models.AuthenticationState

/**
 * After the user acknowledged that biometric sign-in was turned off for MFA: signs in again with
 * the credentials of the same user.
 */
class MfaForceLogoutCallback(
    private val activity: LoginActivity,
    private val mfaState: AuthenticationState.UnauthenticatedMFA
) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate(
            ShowLoginCredentialsArgs(mfaState.user.portalString, mfaState.user.username)
        )
    }
}
