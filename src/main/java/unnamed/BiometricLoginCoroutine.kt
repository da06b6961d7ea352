/*
 * Runs a biometric login for the chosen user. It marks authentication as in progress and tags the
 * user's login method as biometric. It then completes the login when a network is available, or
 * calls onUserBackOnline otherwise.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.zalnovik.learning.login.LoginSelectUserFragment
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.User
import unnamed.AmplitudeEventTracker.LoginMethodType

suspend fun biometricLoginCoroutine(fragment: LoginSelectUserFragment, user: User){
    fragment.loginViewModel.setAuthenticationState(AuthenticationState.Authenticating)
    user.loginMethod = LoginMethodType.BIOMETRIC
    // A detached fragment has a null activity, so neither login call runs and the state stays
    // Authenticating.
    fragment.activity?.let { activity: FragmentActivity ->
        if (activity.isNetworkAvailable()) {
            fragment.loginViewModel.completeLogin(user, LoginMethodType.BIOMETRIC)
        } else {
            fragment.loginViewModel.onUserBackOnline(user)
        }
    }
}
