/*
 * Fetches task or target details in the caller's context, then switches to the main dispatcher to
 * post the result to progressResult.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadGoalTargetDetailsCoroutine(
    goalViewModel: GoalProgressViewModel,
    taskId: String,
    targetId: String
) {
    val resource = goalViewModel.goalRepository.getTaskOrTargetDetails(
        taskId = taskId,
        targetId = targetId
    )

    withContext(Dispatchers.Main) {
        postGoalTargetDetailsCoroutine(goalViewModel, resource)
    }
}
