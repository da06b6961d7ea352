/*
 * Kind 0 reloads goal data through an AlignGoalFragment's view model, 1 sets a MutableState to
 * false, 2 reports team goal permission, 3 resolves the user's theme colors, and any other kind
 * picks a navigation destination id. The target must have the type its kind expects, or the cast
 * throws ClassCastException.
 */
package unnamed

import android.content.Context

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.lxp.userList.LxpUserListFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.goals.GoalPreferenceResponse

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

// Runs one of several actions against the target, chosen by kind
class MultiActionLambda(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val f = target as AlignGoalFragment
            val viewModel = f.viewModel
            // The result is discarded, so this only checks the id: a non-numeric childGoalId
            // throws NumberFormatException before any load is scheduled.
            Integer.parseInt(f.navArgs.childGoalId)
            val selectedGoal = f.viewModel.selectedGoal.value
            // Without a selected goal the load uses id 0.
            val goalId = selectedGoal?.id ?: 0
            val showAlignments = f.alignmentsLazy.value
            val showCreateButton = f.buttonCreateLazy.value
            viewModel.viewModelScope.launch(
                block = GoalDataLoader(viewModel, goalId, showCreateButton, showAlignments, null)
            )
            // Set right after the launch is scheduled, without waiting for the load.
            f.viewModel.loaded = false
            Unit
        }
        1 -> {
            (target as MutableState).value = false
            Unit
        }
        2 -> {
            val preferences: GoalPreferenceResponse? = (target as GoalListViewModel).goalPreferences
            // Returns false without preferences or entries, and otherwise reads only the first entry.
            if (preferences != null) preferences.list.firstOrNull()?.hasTeamGoalPermission ?: false else false
        }
        3 -> {
            val f = target as LxpUserListFragment
            val user: User = f.user
            // Gives the colors for the fragment's context, or null when the user has no theme.
            val theme: Theme? = user.theme.target
            if (theme != null) {
                val context: Context = f.requireContext()
                theme.getThemeColors(context)
            } else {
                null
            }
        }
        else -> {
            val f = target as UnifiedLoDetailFragment
            // Falls back to navUnifiedLoDetail when destinationId is 0.
            if (f.navArgs.value.destinationId != 0) f.navArgs.value.destinationId else R.id.navUnifiedLoDetail
        }
    }
}
