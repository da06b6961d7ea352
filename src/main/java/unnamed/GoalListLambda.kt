/*
 * One class serves three callbacks, picked by kind, and target's expected type changes with kind.
 * Kind 0 expects a state holder, kind 1 a goal list fragment, and any other kind a checklist
 * fragment. A mismatched target fails its cast only when the callback runs.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalListResponse

/* Lambda group: kind 0 closes a dialog state, kind 1 opens a goal's details, any other kind toggles the checklist button. */
class GoalListLambda(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks that the outcome is a dismissal. Any other outcome throws
                // ClassCastException.
                p1 as DialogEvent.Outcome.Dismissed
                (target as StateHolder).setValue(false)
            }
            1 -> {
                val goal = p1 as GoalListResponse.Goal
                DebugLog.logger.log(StringConcat.concat("CLICK ON ", goal.title))
                val goalListFragment = target as GoalListFragment
                // Navigation is skipped when the fragment cannot navigate. The bundle passes the
                // goal's id and shared flag to the details screen.
                if (FragmentExtensionsKt.canNavigate(goalListFragment)) {
                    NavigationUtils.navController(goalListFragment).navigate(R.id.goalDetails, BundleBuilder.build("goalId" to goal.id, "isShared" to goal.isShared), null)
                }
            }
            else -> {
                val enabled = p1 as Boolean
                val myChecklistFragmentBinding = (target as MyChecklistFragment).binding
                // Throws if the fragment's binding is already null.
                myChecklistFragmentBinding!!.actionButton.setEnabled(enabled)
            }
        }
    }
}
