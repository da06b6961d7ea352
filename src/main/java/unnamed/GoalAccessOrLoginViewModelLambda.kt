/*
 * Wraps two unrelated computations behind one function object chosen by kind: 0 reports whether
 * the home screen's user may view goals, and any other value fetches the LoginViewModel scoped to
 * the login fragment's activity.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

import androidx.fragment.app.Fragment
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.login.mfa.LoginMFAFragment
import com.zalnovik.learning.models.EPMPermissions
import io.objectbox.relation.ToOne

class GoalAccessOrLoginViewModelLambda(val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // The fragment must be the type that kind expects, or the cast throws; the result is typed
        // Any, so callers cast it too.
        when (kind) {
            0 -> {
                val homeFragment = fragment as HomeFragment
                val epm: ToOne<EPMPermissions> = homeFragment.viewModel.user.permissions.target.epm
                // The isNull check short-circuits before epm.target is read.
                return !epm.isNull && epm.target.viewGoal && homeFragment.viewModel.user.canAccessGoals()
            }
            else -> {
                val loginMFAFragment = fragment as LoginMFAFragment
                val activity = loginMFAFragment.requireActivity()
                return ViewModelProvider(activity, loginMFAFragment.viewModelFactory)[LoginViewModel::class.java]
            }
        }
    }
}
