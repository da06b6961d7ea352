/*
 * Updates the username login screen's error text, input error and continue button for each
 * authentication state it observes.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zalnovik.learning.login.LoginUsernameFragment
import com.zalnovik.learning.models.AuthenticationState

class LoginUsernameStateObserver(
    private val fragment: LoginUsernameFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null values return early, while a non-null value of another type throws
        // ClassCastException.
        val state = value as AuthenticationState? ?: return
        when (state) {
            is AuthenticationState.InvalidAuthentication -> {
                fragment.binding!!.errorView.visibility = View.VISIBLE
                fragment.binding!!.errorView.text = state.errorMessage
            }

            is AuthenticationState.Unauthenticated -> {
                fragment.binding!!.errorView.visibility = View.GONE
                fragment.binding?.textInputLayout?.error = null
                fragment.binding?.textInputLayout?.isErrorEnabled = false
                // Continue is enabled only when the typed username has non-whitespace text, so a
                // username of two spaces leaves it disabled.
                fragment.binding!!.continueButton.isEnabled = fragment.binding!!.usernameEditText.editableText.toString().isNotBlank()
            }

            is AuthenticationState.Authenticating -> {
                // Continue stays disabled until a later state, such as Unauthenticated, enables it
                // again.
                fragment.binding!!.continueButton.isEnabled = false
            }

            else -> Unit
        }
    }
}
