/*
 * Loads a goal's targets, its tasks or both, each as its own async job in the given scope, and
 * publishes the merged list to the view model's targetResponse. Results are concatenated in
 * target-then-task order, and a null response adds nothing. loadingState is set to true before the
 * work and false after it.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class GoalTargetLoader(
    private val viewModel: GoalFormViewModel,
    private val includeTargets: Boolean,
    private val includeTasks: Boolean,
    private val goalId: String
) {
    suspend fun load(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.Main) {
                viewModel.loadingState.postValue(true)
            }
            // If both flags are false, the list stays empty, awaitAll returns at once and an empty
            // list is compared and possibly posted.
            val deferreds = mutableListOf<Deferred<GoalTaskTargetResponse?>>()
            if (includeTargets) {
                deferreds.add(scope.async { viewModel.goalRepository.getTaskOrTargetList(goalId, "target") })
            }
            if (includeTasks) {
                deferreds.add(scope.async { viewModel.goalRepository.getTaskOrTargetList(goalId, "task") })
            }
            val responses = deferreds.awaitAll()
            val results = mutableListOf<GoalTaskTargetResponse.Data>()
            responses.forEach { response ->
                results.addAll(response?.list ?: emptyList())
            }
            withContext(Dispatchers.Main) {
                // An equal list is not re-posted; when the current value is null, the comparison
                // is true and the merged list is posted.
                if (results != viewModel.targetResponse.value?.list) {
                    viewModel.targetResponse.postValue(GoalTaskTargetResponse(results))
                }
            }
        } catch (e: Exception) {
            // Any Exception, including a CancellationException from the jobs, lands here and
            // replaces the list with an empty one.
            val emptyResponse = GoalTaskTargetResponse(list = mutableListOf())
            viewModel.targetResponse.postValue(emptyResponse)
        } finally {
            // Always clear the loading flag and re-emit the refresh value
            withContext(Dispatchers.Main) {
                viewModel.loadingState.postValue(false)
            }
            // Posting refreshLiveData's own current value notifies its observers without changing
            // it, after loading is cleared.
            viewModel.refreshLiveData.postValue(viewModel.refreshLiveData.value)
        }
    }
}
