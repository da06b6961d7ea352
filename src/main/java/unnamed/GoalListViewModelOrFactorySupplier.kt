/*
 * Lazy supplier whose result depends on switching_field. One branch returns a GoalListViewModel
 * scoped to the GoalParentFragment; the other returns the LearningsFragment's factory itself. The
 * fragment must match the branch, or the cast throws.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.GoalParentFragment
import com.zalnovik.learning.transcript.LearningsFragment

// 0 creates the GoalParentFragment's view model, anything else supplies the LearningsFragment's factory.
class GoalListViewModelOrFactorySupplier(
    private val fragment: Fragment,
    private val switching_field: Int
) : () -> Any {

    override fun invoke(): Any {
        when (switching_field) {
            0 -> {
                val goalParentFragment = fragment as GoalParentFragment
                // ViewModelProvider hands back the same instance for this fragment on later calls,
                // so repeated invocations reuse one view model.
                return ViewModelProvider(goalParentFragment, goalParentFragment.viewModelFactory)
                    .get(GoalListViewModel::class.java)
            }
            else -> return (fragment as LearningsFragment).viewModelFactory
        }
    }
}
