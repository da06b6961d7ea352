/*
 * Resolves the GoalListViewModel scoped to the given fragment's parent, so siblings under that
 * parent share one instance. requireParentFragment throws when there is no parent.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.GoalListFragment

class ParentFragmentViewModelProvider(private val fragment: GoalListFragment): Function0<GoalListViewModel>
{
    override fun invoke(): GoalListViewModel
    {
        val parentFragment = fragment.requireParentFragment()
        return ViewModelProvider(parentFragment, fragment.viewModelFactory)[GoalListViewModel::class.java]
    }
}
