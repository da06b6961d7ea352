/*
 * Loads the task and target lists for one goal and publishes the combined result through the view
 * model's LiveData. It posts a loading state first, then starts one async request per enabled
 * flag, waits for all of them, and posts success with the merged list. Any exception leads to an
 * error state instead.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Fetches task and target lists concurrently and merges them.
 */
class GoalTaskTargetLoader(
    private val viewModel: AttachmentViewModel,
    private val loadTargets: Boolean,
    private val loadTasks: Boolean,
    private val goalId: String,
) {

    suspend fun load(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.Main) { viewModel.taskTargetsState.postValue(Resource.loading(null)) }
            val existingIds = mutableListOf<GoalTaskTargetResponse.Data>()

            val deferreds: List<Deferred<GoalTaskTargetResponse?>> = buildList {
                // The two requests run at the same time in the given scope. If neither flag is
                // set, the list is empty and success is posted with an empty list.
                if (loadTargets) add(scope.async { viewModel.goalRepository.getTaskOrTargetList(goalId, "target") })
                if (loadTasks) add(scope.async { viewModel.goalRepository.getTaskOrTargetList(goalId, "task") })
            }

            // awaitAll fails as soon as any request fails, and the catch block then posts an
            // error.
            val results: List<GoalTaskTargetResponse?> = deferreds.awaitAll()
            // Null responses and null lists are skipped. Targets come before tasks in the merged
            // list.
            results.forEach { result ->
                result?.list?.let { existingIds.addAll(it) }
            }
            withContext(Dispatchers.Main) { viewModel.taskTargetsState.postValue(Resource.success(GoalTaskTargetResponse(list = existingIds))) }

        } catch (e: Exception) {
            // The error state carries only the exception's message, if there is one, and no data.
            viewModel.taskTargetsState.postValue(Resource.error(e.message ?: "", null))
        }
    }
}
