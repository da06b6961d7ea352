/*
 * Loads details for each listed task or target concurrently and merges them: each id becomes an
 * async request on the given scope, all are awaited, and the returned lists are concatenated in
 * order. Target results replace targets, while task results reach pendingTargets only when
 * hasPendingChanges is set. Loading is raised first and cleared in finally, so it also resets on
 * failure.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun GoalFormViewModel.fetchGoalTaskDetails(
    scope: CoroutineScope,
    list: List<GoalTaskTargetResponse.Data>?,
    isGoalTask: Boolean
) {
    try {
        withContext(Dispatchers.Main) {
            loading.postValue(true)
        }
        val requests = list?.map { id ->
            scope.async {
                this@fetchGoalTaskDetails.goalRepository.fetchTaskOrTargetDetails(
                    if (isGoalTask) this@fetchGoalTaskDetails.taskPath else this@fetchGoalTaskDetails.targetPath,
                    id.id.toString()
                )
            }
        }?.awaitAll()
        val dataList = mutableListOf<GoalTaskTargetResponse.Data>()
        requests?.forEach {
            it?.list?.let { it1 -> dataList.addAll(it1) }
        }
        if (!isGoalTask) {
            targets.postValue(GoalTaskTargetResponse(dataList))
        } else {
            if (hasPendingChanges) {
                // Equal lists, such as two empty ones, post nothing.
                if (dataList != pendingTargets.value?.list) {
                    pendingTargets.postValue(GoalTaskTargetResponse(dataList))
                }
            }
        }
    } catch (e: Exception) {
        // Failures propagate to the caller; the loading state is reset below
        throw e
    } finally {
        withContext(Dispatchers.Main) {
            loading.postValue(false)
        }
        // Re-posts the current value so observers fire after every fetch.
        detailsResult.postValue(detailsResult.value)
    }
}
