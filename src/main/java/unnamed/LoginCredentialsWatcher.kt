/*
 * A text watcher for the login fields that resets the view model to Unauthenticated after each
 * edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

import com.zalnovik.learning.login.LoginCredentialsFragment
import com.zalnovik.learning.models.AuthenticationState

class LoginCredentialsWatcher(private val loginFragment: LoginCredentialsFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // This is skipped while authenticating, so typing during a request leaves the in-progress
        // state alone.
        if (loginFragment.viewModel().authenticationState.value != AuthenticationState.Authenticating) {
            loginFragment.viewModel().updateAuthenticationState(AuthenticationState.Unauthenticated)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
}
