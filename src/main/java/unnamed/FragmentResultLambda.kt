/*
 * Wraps one of three fragment-specific operations as a no-argument function, picked by caseId,
 * casting the fragment to the type each case needs.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.goals.GoalMoreFilterFragment
import com.zalnovik.learning.lxp.userList.LxpUserListFragment
import com.zalnovik.learning.models.getThemeColors

class FragmentResultLambda(private val fragment: Fragment,private val caseId:Int) : Function0<Any?> {
    override fun invoke():Any? {
        when(caseId){
            0->{
                // Returns false when the goal data, its localizations or its weight is null.
                return ((fragment as AlignGoalFragment).goalData)?.localizations?.weight?.included ?: false

            }

            1->{
                val viewModel = ((fragment as GoalMoreFilterFragment).viewModel as MainActivityViewModel)
                // Returns null when the user's theme has no target.
                return viewModel.user.theme.target?.let { getThemeColors(it,fragment.requireContext()) }
            }

            else->{
                // Any caseId other than 0 or 1 navigates up.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment as LxpUserListFragment).navigateUp()
                return Unit
            }
        }

    }
}
