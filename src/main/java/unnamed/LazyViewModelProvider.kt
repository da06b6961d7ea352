/*
 * Dispatches on type, returning one of three results. For a goal fragment, it returns the
 * activity-scoped MainActivityViewModel shared by that activity's fragments. For a pathway
 * fragment, it returns the user's theme colors. Otherwise it sets a boolean state to true and
 * returns Unit. Each cast throws if viewModelOwner has another type.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment
import com.zalnovik.learning.models.getThemeColors

class LazyViewModelProvider(
    val viewModelOwner: Any,
    val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                viewModelOwner as CreateUpdateGoalFragment
                // Scoped to the activity, so fragments of that activity share one
                // MainActivityViewModel.
                ViewModelProvider(
                    viewModelOwner.requireActivity(),
                    viewModelOwner.viewModelFactory
                )[MainActivityViewModel::class.java]
            }

            1 -> {
                viewModelOwner as LxpPathwayDetailFragment
                // This is null when the user has no theme target.
                viewModelOwner.user.theme.target?.getThemeColors(viewModelOwner.requireContext())
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                viewModelOwner as MutableState<Boolean>
                viewModelOwner.value = true
                Unit
            }
        }
    }
}
