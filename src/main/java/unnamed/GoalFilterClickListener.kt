/*
 * On click, collects goal task and target entries from the fragment's view model and navigates
 * with them as an array. Tasks are kept only when their hidden flag is false, and the same goes
 * for targets.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import kotlin.jvm.internal.Ref

internal class GoalFilterClickListener(
    private val fragment: CreateUpdateGoalFragment,
    private val isTaskHidden: Ref.BooleanRef,
    private val isTargetHidden: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Returns without navigating when the live value or its list is null.
        val tabData = fragment.viewModel.goalTaskTargets.value ?: return
        val tabList = tabData.list ?: return

        val selectedTabs: MutableList<GoalTaskTargetResponse.Data> = mutableListOf()

        // The flags are read from the shared refs on every click, so changes made after
        // construction apply. Tasks always precede targets in the array.
        if (!isTaskHidden.element) {
            selectedTabs.addAll(tabList.filter { it.type == "task" })
        }
        if (!isTargetHidden.element) {
            selectedTabs.addAll(tabList.filter { it.type == "target" })
        }

        val navController = NavigationUtils.findNavController(fragment)
        val action = GoalTaskTargetSelectionAction(selectedTabs.toTypedArray())

        navigateSafely(navController, action)
    }
}
