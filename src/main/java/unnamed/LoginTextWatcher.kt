/*
 * After each edit of the watched text, sets the login fragment's authentication state to
 * Unauthenticated. The two other TextWatcher callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.zalnovik.learning.login.LoginCredentialsFragment
import com.zalnovik.learning.models.AuthenticationState

class LoginTextWatcher(val loginCredentialsFragment: LoginCredentialsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        loginCredentialsFragment.apply {
            // Skipping the Authenticating state keeps an in-progress login from being overwritten
            // by edits made while it runs.
            if (viewModel.authenticationState.value != AuthenticationState.Authenticating) {
                viewModel.updateAuthenticationState(AuthenticationState.Unauthenticated)
            }
        }
    }
}
