/*
 * Turns an Enter key release in the watched view into a click on the fragment's login button,
 * consuming only that event.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import com.zalnovik.learning.login.LoginCredentialsFragment

class LoginEnterKeyListener(private val loginCredentialFragment: LoginCredentialsFragment) :
    View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Matching only ACTION_UP gives one click per key press; binding!! throws if the fragment
        // has no binding at that moment.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            val buttonLogin = loginCredentialFragment.binding!!.loginButton
            buttonLogin.performClick()
            return true
        }
        return false
    }
}
