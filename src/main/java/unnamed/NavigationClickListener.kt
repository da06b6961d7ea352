/*
 * Handles a click based on kind. Kind 0 navigates a DueSoonFragment to the settings screen. Any
 * other kind disables the login view model and then runs the login button's click.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginPortalFragment
import com.zalnovik.learning.transcript.transcriptMetrics.DueSoonFragment

class NavigationClickListener(
    private val fragment: Fragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val controller = findNavController(fragment as DueSoonFragment)
                controller.navigate(R.id.showSettingsFragment, null, null)
            }
            else -> {
                // The fragment must be of the type its kind implies, or the cast throws.
                val f = fragment as LoginPortalFragment
                f.loginViewModel.isEnabled = false
                // The binding must be non-null, so the click has to come while the view exists.
                val button = f.binding!!.loginButton
                button.onClick()
            }
        }
    }
}
