/*
 * Acts as a one-argument callback whose action depends on kind. Kind 0 opens details for a tapped
 * goal, and any other kind cancels the owner's coroutine scope when given a throwable.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.TeamMemberGoalListFragment
import com.zalnovik.learning.models.goals.GoalListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class TeamGoalClickHandler(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val goal = p1 as GoalListResponse.Goal
                val fragment = owner as TeamMemberGoalListFragment
                // When this check returns false, the handler returns without navigating.
                if (!checkNetworkOrToast(fragment.requireContext())) {
                    return
                }

                // The goal's id and isShared flag are passed as the goalId and isShared arguments
                // of the goalDetails destination.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.goalDetails,
                    BundleBuilder.createBundle(
                        "goalId" to goal.id,
                        "isShared" to goal.isShared
                    ),
                    null
                )
            }

            else -> {
                // This cast only checks the type, and the scope is cancelled whatever the error.
                p1 as Throwable
                val scope = owner as CoroutineScope
                scope.cancel()
            }
        }
    }
}
