/*
 * Runs one of three unrelated actions chosen by kind, casting target to the type that action
 * needs. Kind 0 returns the dashboard repository's local check-in localization. Kind 1 returns the
 * journey fragment's view-model factory. Any other kind logs out from an observation details
 * fragment and returns Unit.
 */
package unnamed

import android.content.Intent
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.User
import unnamed.FragmentUtils.isFragmentActive
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

class MultiActionFunction0(
    private val kind: Int,
    private val target: Any
) : Function0<Any?> {
    override fun invoke(): Any? {
        // If target does not match its kind, the cast throws ClassCastException.
        return when (kind) {
            0 -> {
                val viewModel = target as CheckInsDashboardViewModel
                val repo = viewModel.repository
                repo.getLocalCheckInsLocalization()
            }
            1 -> {
                val fragment = target as LXPJourneyDetailFragment
                fragment.viewModelFactory
            }
            else -> {
                val fragment = target as ObservationDetailsFragment
                // Logout happens only while the fragment is active. It marks the logout as manual
                // on the activity and in User before it starts login.
                if (fragment.isFragmentActive()) {
                    val activity = fragment.activity as MainActivity
                    activity.isManualLogout = true
                    User.setManuallyLoggedOut(true)
                    val intent = Intent(activity, LoginActivity::class.java)
                    // Used together, these flags start login in a new task and clear the existing
                    // one, so Back does not return to the earlier screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                }
                Unit
            }
        }
    }
}
