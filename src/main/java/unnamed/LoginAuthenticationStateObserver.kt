/*
 * Observes authentication state for the login activity and maps each state to UI work. That work
 * includes recording the current user's key, choosing between normal login and the MFA flow,
 * showing the dialog for an MFA event, navigating, and toggling the root view. A null state is
 * ignored. The root view is made visible only for Authenticating, and most other handled states
 * hide it.
 */
package unnamed

import timber.log.Timber

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.mfa.MfaEvent
import kotlin.NoWhenBranchMatchedException

class LoginAuthenticationStateObserver : Observer<AuthenticationState?> {
    val activity: LoginActivity

    constructor(activity: LoginActivity) {
        this.activity = activity;
    }

    override fun onChanged(authenticationState: AuthenticationState?) {
        if (authenticationState != null) {
            if (authenticationState is AuthenticationState.Authenticated) {
                val user = authenticationState.user;
                this.activity.viewModel.currentUserKey = user.uniqueKey;
                // A null MFA flag is treated the same as true. Only an explicit false moves the
                // state to Authenticating and starts the MFA flow.
                if (user.allowPinBiometricLoginMFA == null) {
                    this.activity.handleAuthenticated(user);
                } else {
                    if (user.allowPinBiometricLoginMFA == true) {
                        this.activity.handleAuthenticated(user);
                    } else {
                        this.activity.viewModel.setAuthenticationState(AuthenticationState.Authenticating);
                        this.activity.startMfaFlow(user);
                    }
                }
                this.activity.binding.root.setVisibility(View.GONE);
            } else if (authenticationState is AuthenticationState.UnauthenticatedMFA) {
                Timber.v("MFA----------- " + "UnauthenticatedMFA");
                val loginViewModel: LoginActivityViewModel = this.activity.viewModel;
                loginViewModel.currentUserKey = authenticationState.user.uniqueKey;
                this.activity.binding.root.setVisibility(View.GONE);
                val mfaEvent: MfaEvent? = authenticationState.mfaEvent;
                if (mfaEvent != null) {
                    // Dispatch is by enum ordinal, so reordering the MfaEvent constants changes
                    // which dialog appears. An ordinal above 2 throws.
                    when (mfaEvent.ordinal) {
                        0 -> {
                            // Events 0 and 1 share the same title and description. They differ
                            // only in the button label and the callback that runs afterwards.
                            loginViewModel.systemMessageUtil.showStatus(this.activity,
                                    R.string.res_force_logout_title,
                                    R.string.res_force_logout_description, R.string.alert_ok,
                                    MfaLoginCallback(this.activity, authenticationState), false);
                        }

                        1 -> {
                            loginViewModel.systemMessageUtil.showStatus(this.activity,
                                    R.string.res_force_logout_title,
                                    R.string.res_force_logout_description, R.string.res_got_it,
                                    MfaForceLogoutCallback(this.activity, authenticationState), false);
                        }

                        2 -> {
                            // The offline-unavailable dialog has a no-op callback and passes true
                            // as the last flag, unlike the other two dialogs.
                            loginViewModel.systemMessageUtil.showStatus(this.activity,
                                    R.string.res_offline_login_unavl,
                                    R.string.res_offline_login_unavl_description,
                                    R.string.alert_ok, {}, true);
                        }

                        else -> throw NoWhenBranchMatchedException();
                    }
                } else {
                    // With no MFA event pending, the user goes straight to the MFA screen.
                    Timber.v("MFA----------- " + "navigate to mfa screen");
                    this.activity.navController.navigate(R.id.loginMFAFragment, null, null);
                }
            } else if (authenticationState is AuthenticationState.AuthenticatedOffline) {
                // The offline-authenticated state leaves the root view's visibility unchanged.
                this.activity.viewModel.currentUserKey = authenticationState.user.uniqueKey;
                this.activity.viewModel.onUserBackOnline(authenticationState.user);
            } else if (authenticationState is AuthenticationState.InvalidAuthentication) {
                this.activity.binding.root.setVisibility(View.GONE);
            } else if (authenticationState is AuthenticationState.TooManyAttempts) {
                this.activity.binding.root.setVisibility(View.GONE);
            } else if (authenticationState is AuthenticationState.Authenticating) {
                Timber.v("User is being authenticated");
                this.activity.binding.root.setVisibility(View.VISIBLE);
            } else if (authenticationState is AuthenticationState.Unauthenticated) {
                Timber.v("User is not authenticated");
                this.activity.binding.root.setVisibility(View.GONE);
            } else if (authenticationState is AuthenticationState.AuthenticationExpired) {
                Timber.v("User token might have expired and we get 401 from server");
                // An expired session sends the user to the login portal before the root view is
                // hidden.
                this.activity.navController.navigate(R.id.showLoginPortalFragment, null, null);
                this.activity.binding.root.setVisibility(View.GONE);
            }
        }
    }
}
