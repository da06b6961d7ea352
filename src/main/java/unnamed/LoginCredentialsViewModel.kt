package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.AuthenticationState
import javax.inject.Inject
import unnamed.AmplitudeEventTracker.LoginMethodType

/**
 * State of the credentials screen: edits put it back to Unauthenticated (which re-enables sign-in
 * once both fields are filled); refused sign-ins are tracked.
 */
class LoginCredentialsViewModel @Inject constructor(
    private val appAnalytics: AppAnalytics
) : ViewModel() {

    val authenticationState = MutableLiveData<AuthenticationState>()

    fun updateAuthenticationState(authenticationState: AuthenticationState) {
        this.authenticationState.value = authenticationState
    }

    fun trackLoginFailure(loginMethod: LoginMethodType, errorMessage: String) {
        appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.LOGIN_ERROR, AmplitudeEventTracker().apply {
            putLoginErrorProperties(loginMethod.value, errorMessage)
        })
    }
}
