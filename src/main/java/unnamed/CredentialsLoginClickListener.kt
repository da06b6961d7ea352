/*
 * On click, records a credentials login attempt and copies the typed username into the login view
 * model. Only when both username and password are non-blank does it build Credentials for the
 * navigation portal, set the state to Authenticating and publish them through the credentials
 * value. Blank input changes nothing further.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.login.LoginCredentialsFragment
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.Portal
import unnamed.AmplitudeEventTracker.LoginMethodType

class CredentialsLoginClickListener(val fragment: LoginCredentialsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
            loginViewModel.trackLoginAttempt(LoginMethodType.CREDENTIALS)
            val loginViewModel = loginViewModel
            val currentBinding = binding

            // The binding is force-unwrapped, so a click that arrives after the fragment's view is
            // destroyed throws here.
            loginViewModel.username = currentBinding!!.usernameInput.editableText.toString()
            // the credentials are built for this view model, so it has to be initialised
            val viewModel = viewModel
            val portal = Portal(navArgs.portal)
            val username = currentBinding!!.usernameInput.editableText.toString()
            val password = currentBinding.passwordInput.editableText.toString()

            val creds =
                if (username.isNotBlank() && password.isNotBlank()) {
                    Credentials(portal.corp, username, password)
                } else null

            creds?.let {
                // The state is set before the credentials are published, so anything reacting to
                // the new credentials already sees Authenticating.
                fragment.loginViewModel.setAuthenticationState(AuthenticationState.Authenticating)
                loginViewModel.credentials.value = it
            }
        }
    }
}
