package unnamed

import android.view.KeyEvent
import android.view.View
import com.zalnovik.learning.login.LoginPortalFragment

/* Submits the portal form when Enter is released and hides the keyboard. */
class PortalEnterKeyListener(@JvmField val fragment: LoginPortalFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the release of Enter submits. A null event with Enter throws.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event!!.action != KeyEvent.ACTION_UP) {
            return false
        }
        val loginPortalFragment = fragment
        loginPortalFragment.binding!!.loginButton.performClick()
        val activity = loginPortalFragment.activity
        if (activity != null) {
            KeyboardHider.hide(activity)
        }
        // Returning true consumes the key, so Enter is not handled again.
        return true
    }
}
