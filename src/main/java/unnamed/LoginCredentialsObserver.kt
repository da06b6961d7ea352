/*
 * Reacts to authentication state changes on the credentials login screen by updating the error
 * text and login button through the fragment's binding. Invalid credentials and too many attempts
 * show the error and report a failure through the view model. Unauthenticated hides the error and
 * enables login only when both fields have non-blank text, and authenticating disables the button.
 * A null state and any other state are ignored.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginCredentialsFragment
import com.zalnovik.learning.models.AuthenticationState
import kotlin.text.isBlank
import unnamed.AmplitudeEventTracker.LoginMethodType

internal class LoginCredentialsObserver(
    private val fragment: LoginCredentialsFragment
) : Observer<AuthenticationState?> {
    override fun onChanged(authenticationState: AuthenticationState?) {
        if (authenticationState != null) {
            if (authenticationState is AuthenticationState.InvalidAuthentication) {
                fragment.binding!!.errorText.visibility = View.VISIBLE
                // Without an attached activity getString cannot resolve the string, so the message
                // and failure tracking are skipped while the error view still turns visible.
                if (fragment.activity != null) {
                    fragment.binding!!.errorText.text = fragment.getString(R.string.login_error_wrong_credentials)
                    fragment.viewModel
                        .trackLoginFailure(LoginMethodType.CREDENTIALS, authenticationState.errorMessage)
                }
            } else if (authenticationState is AuthenticationState.TooManyAttempts) {
                fragment.binding!!.errorText.visibility = View.VISIBLE
                fragment.binding!!.errorText.text = authenticationState.errorMessage
                fragment.viewModel
                    .trackLoginFailure(LoginMethodType.CREDENTIALS, authenticationState.errorMessage)
            } else if (authenticationState is AuthenticationState.Unauthenticated) {
                fragment.binding!!.errorText.visibility = View.GONE
                fragment.binding!!.loginButton.isEnabled =
                    !fragment.binding!!.usernameInput.editableText.toString().isBlank()
                            && !fragment.binding!!.passwordInput.editableText.toString().isBlank()
            } else if (authenticationState is AuthenticationState.Authenticating) {
                fragment.binding!!.loginButton.isEnabled = false
            }
        }
    }
}
