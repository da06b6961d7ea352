/*
 * Observer that empties the login fragment's password input each time true is emitted; false
 * leaves the field as it is.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.login.LoginCredentialsFragment

class PasswordFieldClearObserver(
    val fragment: LoginCredentialsFragment,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding!!.passwordInput.setText("")
        }
    }
}
