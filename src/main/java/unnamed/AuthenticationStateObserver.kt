/*
 * Maps each authentication state received by this observer onto the login fragment's views: it
 * shows or hides the error text, clears the input error, and enables or disables the two buttons.
 * Every branch dereferences the fragment's binding with !!, so this observer must only receive
 * values while that binding is set.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginPortalFragment
import com.zalnovik.learning.models.AuthenticationState

class AuthenticationStateObserver(private val loginFragment: LoginPortalFragment):
    Observer<AuthenticationState> {
    override fun onChanged(authenticationState: AuthenticationState?) {
        // A null state is ignored, and the views stay as they were.
        if (authenticationState != null) {
            when (authenticationState) {
                is AuthenticationState.InvalidAuthentication -> {
                    val errorMessage = authenticationState.errorMessage
                    hk3.a.a("User error $errorMessage")
                    with(loginFragment.binding!!) {
                        errorText.visibility = View.VISIBLE
                        errorText.text = authenticationState.errorMessage
                    }
                }
                is AuthenticationState.Unauthenticated -> {
                    with(loginFragment.binding!!) {
                        errorText.visibility = View.GONE
                        loginFragment.binding?.inputLayout?.error = null
                        loginFragment.binding?.inputLayout?.isErrorEnabled = false
                        // Both buttons follow the current input and are enabled only when the edit
                        // text holds non-blank text, so "  " disables them.
                        primaryButton.isEnabled = !editText.text.toString().isBlank()
                        secondaryButton.isEnabled = !editText.text.toString().isBlank()
                    }
                }
                is AuthenticationState.Authenticating -> {
                    with(loginFragment.binding!!) {
                        // Both buttons are disabled during the request so it cannot be submitted
                        // twice. In this observer, only a later Unauthenticated state turns them
                        // back on.
                        primaryButton.isEnabled = false
                        secondaryButton.isEnabled = false
                    }
                }
                is AuthenticationState.AuthenticationExpired -> {
                    hk3.a.a("User token might have expired and we get 401 from server")
                    // Unlike InvalidAuthentication, the message here comes from a string resource,
                    // not from the state.
                    val errorMsg =
                        loginFragment.getString(R.string.login_authentication_failed_or_expired)
                    with(loginFragment.binding!!) {
                        errorText.visibility = View.VISIBLE
                        errorText.text = errorMsg
                    }
                }
            }
        }
    }

}
