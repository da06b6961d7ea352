/*
 * Serves view models that were injected ahead of time instead of constructing them, so every
 * create call for a given type returns the same instance. The constructor takes one instance per
 * supported type and keeps it for the factory's lifetime. create picks an instance by testing the
 * requested class against each supported type in a fixed order and fails for anything else.
 */
package unnamed

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginViewModelFactory @Inject constructor(
    loginPortalFragmentViewModel: PortalRedirectViewModel,
    loginUsernameFragmentViewModel: LoginUsernameViewModel,
    loginCredentialsFragmentViewModel: LoginCredentialsViewModel,
    loginActivityViewModel: LoginActivityViewModel,
    loginSelectUserViewModel: PortalLoginViewModel,
    pinFragmentViewModel: PinAuthViewModel,
    loginMFAViewModel: LoginViewModel,
    galaxyConfigViewModel: LxpFeedsViewModel
) : ViewModelProvider.Factory {
    /**
     * These references are handed out as they are, so callers share one instance per type rather
     * than getting a new one on each request.
     */
    private val portalViewModel: PortalRedirectViewModel
    private val usernameViewModel: LoginUsernameViewModel
    private val credentialsViewModel: LoginCredentialsViewModel
    private val activityViewModel: LoginActivityViewModel
    private val selectUserViewModel: PortalLoginViewModel
    private val pinViewModel: PinAuthViewModel
    private val mfaViewModel: LoginViewModel
    private val galaxyConfigViewModel: LxpFeedsViewModel

    init {
        this.portalViewModel = loginPortalFragmentViewModel
        this.usernameViewModel = loginUsernameFragmentViewModel
        this.credentialsViewModel = loginCredentialsFragmentViewModel
        this.activityViewModel = loginActivityViewModel
        this.selectUserViewModel = loginSelectUserViewModel
        this.pinViewModel = pinFragmentViewModel
        this.mfaViewModel = loginMFAViewModel
        this.galaxyConfigViewModel = galaxyConfigViewModel
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the requested class is the listed type or one of its
        // supertypes, so the first matching branch wins. For example, asking for ViewModel itself
        // matches the first test and returns portalViewModel.
        if (modelClass.isAssignableFrom(PortalRedirectViewModel::class.java)) {
            return this.portalViewModel as T
        } else if (modelClass.isAssignableFrom(LoginUsernameViewModel::class.java)) {
            return this.usernameViewModel as T
        } else if (modelClass.isAssignableFrom(LoginCredentialsViewModel::class.java)) {
            return this.credentialsViewModel as T
        } else if (modelClass.isAssignableFrom(PortalLoginViewModel::class.java)) {
            return this.selectUserViewModel as T
        } else if (modelClass.isAssignableFrom(LoginActivityViewModel::class.java)) {
            return this.activityViewModel as T
        } else if (modelClass.isAssignableFrom(PinAuthViewModel::class.java)) {
            return this.pinViewModel as T
        } else if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return this.mfaViewModel as T
        } else if (modelClass.isAssignableFrom(LxpFeedsViewModel::class.java)) {
            return this.galaxyConfigViewModel as T
        } else {
            // A class that fits none of the eight types fails here with an exception that has no
            // message.
            throw IllegalArgumentException()
        }
    }
}
