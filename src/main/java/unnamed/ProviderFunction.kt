/*
 * Runs one of five actions on obj, picked by an integer mode: start a goal load, set a flag, check
 * a goal permission, build a selection tint, or get a view model scoped to a back-stack entry. obj
 * must be the type its mode casts to, or invoke throws ClassCastException. Any mode outside 0 to 3
 * takes the last branch.
 */
package unnamed

import android.content.res.ColorStateList

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.observationChecklist.myChecklist.MyChecklistSortingOptionsFragment

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ProviderFunction(
    @JvmField val obj: Any,
    @JvmField val mode: Int
) : () -> Any? {
    override fun invoke(): Any? = when(mode) {
        0 -> with(obj as AlignGoalFragment) {
            with(viewModel) {
                val childGoalId = navArgs.value.childGoalId.toInt()
                // A missing alignGoalResult gives a parent id of 0.
                val parentGoalId = viewModel.alignGoalResult.value?.id ?: 0
                val isFrontLineAligned = listLazy.value
                val isLastItemShared = dividerLazy.value
                ViewModelScopeProvider.viewModelScope(this).launch {
                    GoalDataLoader(
                        this@with, parentGoalId,
                        isLastItemShared, isFrontLineAligned
                    ).invoke()
                }
            }
            // launch returns without waiting, so hasLoaded can be true while GoalDataLoader is
            // still running.
            viewModel.hasLoaded = true
        }
        1 -> {
            (obj as MutableState<Boolean>).value = true
            Unit
        }
        2 -> with(obj as GoalListViewModel) {
            with(currentUser.permissions.target.epm) {
                // True only when the epm relation has a target and that target allows managing
                // goals. isNull is checked first so a missing target is never read.
                !isNull && target.manageGoal
            }
        }
        3 -> with(obj as MyChecklistSortingOptionsFragment) {
            val checkedColor = unselectedTint.value.first
            val checked = -0x1000000

            // The selected state takes the color from unselectedTint, and any unselected state
            // takes the second color. States are matched in order against the colors array at the
            // same index.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            )
            val colors = intArrayOf(
                checkedColor,
                checked
            )
            ColorStateList(states, colors)
        }
        else -> with(obj as UnifiedLoDetailFragment) {
            // The view model is stored under the back-stack entry named by themeLazy.value, so
            // callers using that entry share one instance. getBackStackEntry throws if that
            // destination is not on the back stack.
            ViewModelProvider(
                findNavController().getBackStackEntry(themeLazy.value),
                viewModelFactory
            )[MoreActionsViewModel::class.java]
        }
    }
}
