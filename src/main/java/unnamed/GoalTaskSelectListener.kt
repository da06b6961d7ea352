/*
 * Handles a picked task item by marking the goal view model dirty and then navigating to the goal
 * screen. It passes along the task name, the description (empty when null), the chosen item, the
 * source type (0 when no goal details exist) and flags derived from the typeId and sourceId
 * strings.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class GoalTaskSelectListener(val fragment: CreateUpdateGoalFragment) : (GoalTaskTargetResponse.Data) -> Unit {
    override fun invoke(item: GoalTaskTargetResponse.Data) {
        fragment.viewModel.isDirty = true
        fragment.findNavController().navigateSafely(
            CreateUpdateTaskTargetFragmentDirections.actionCreateUpdateTaskTargetFragmentToCreateUpdateGoalFragment(
                taskName = fragment.viewModel.taskName.value,
                taskDescription = fragment.viewModel.taskDescription.value.orEmpty(),
                task = item,
                goalSourceType = fragment.state.goalDetails?.sourceTypeId ?: 0,
                isGlobalTask = fragment.viewModel.typeId == "0",
                isOneOnOne = fragment.viewModel.sourceId != "0",
                taskTargetResponseData = GoalTaskTargetResponse(
                    fragment.viewModel.taskTargets.value?.list?.filter {
                        // Keeps only targets whose useSubordinateResults is exactly true, so a
                        // null target or flag drops the entry, and a null list yields a response
                        // holding null.
                        it.target?.useSubordinateResults == true
                    }?.let { ArrayList(it) }
                )
            )
        )
    }

}
