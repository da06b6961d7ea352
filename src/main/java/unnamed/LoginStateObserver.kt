package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.login.LoginPortalFragment

class LoginStateObserver(private val fragment: LoginPortalFragment) : Observer<Boolean?> {
    override fun onChanged(loading: Boolean?) {
        // Only an explicit false disables the button; true and null leave it unchanged.
        if (loading == false) {
            fragment.binding!!.loginButton.isEnabled = false
        }
    }
}
