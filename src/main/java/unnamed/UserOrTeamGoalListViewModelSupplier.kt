package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.TeamMemberGoalListFragment
import com.zalnovik.learning.lxp.myLearnings.MyLearningsFragment

/**
 * Supplies a value or a view model, depending on [kind].
 *
 * @param target The object the value or view model is taken from.
 * @param kind Zero returns the held Boolean value, one the activity-scoped view model of a
 * [MyLearningsFragment], anything else the view model of a [TeamMemberGoalListFragment].
 */
class UserOrTeamGoalListViewModelSupplier(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            // Throws ClassCastException if the held value is null or not a Boolean.
            0 -> {
                (this.target as State<*>).value as Boolean
            }

            1 -> {
                val fragment = this.target as MyLearningsFragment
                // requireActivity throws if the fragment is detached. Fragments of the same
                // activity get the same UserViewModel.
                ViewModelProvider(fragment.requireActivity(), fragment.viewModelFactory)[UserViewModel::class.java]
            }

            else -> {
                val fragment = this.target as TeamMemberGoalListFragment
                // Scoped to the fragment, so the instance lives only as long as that fragment.
                ViewModelProvider(fragment, fragment.viewModelFactory)[TeamMemberGoalListViewModel::class.java]
            }
        }
    }
}
