/*
 * Navigates from the user-selection screen to the login-credentials screen. It passes the portal
 * string and username of the user held in the MFA state.
 */
package unnamed

import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.models.AuthenticationState

class MfaLoginCallback(
    private val activity: LoginActivity,
    private val mfaState: AuthenticationState.UnauthenticatedMFA
): () -> Unit {
    override fun invoke() {
        activity.navController.navigate(
            LoginSelectUserFragmentDirections.actionLoginSelectUserFragmentToShowLoginCredentialsFragment(
                mfaState.user.portalString,
                mfaState.user.username
            )
        )
    }
}
