package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.login.LoginPortalFragment

class LoginStateObserver(private val fragment: LoginPortalFragment) : Observer<Boolean?> {
    override fun onChanged(loading: Boolean?) {
        // True disables the button while loading, false enables it again; null leaves it unchanged.
        if (loading != null) {
            fragment.binding!!.loginButton.isEnabled = !loading
        }
    }
}
