/*
 * Records a TAP_ALTERNATIVE_LOGIN_METHOD event, sets alternativeLoginSelected on the fragment's
 * view model, then refreshes the binding's container; the binding must be non-null at click time.
 */
package unnamed

import android.view.View

import com.zalnovik.learning.login.LoginPortalFragment

class LoginPortalClickListener(val loginPortalFragment: LoginPortalFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        loginPortalFragment.getAnalytics().track(Analytics.AmplitudeEventType.TAP_ALTERNATIVE_LOGIN_METHOD, AmplitudeEventTracker())
        loginPortalFragment.getViewModel().alternativeLoginSelected = true;
        val binding = loginPortalFragment.binding!!;
        binding.container.refresh();
    }
}
