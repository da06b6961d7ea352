/*
 * Loads what a goal-details view needs and publishes it through the owner's detailsResult: a
 * loading state first, then one success carrying a Quadruple of details, merged targets and tasks,
 * success descriptors and hierarchy. The details request starts first and runs alongside the
 * target and task requests. Those lists are awaited before the descriptor and hierarchy requests
 * start, so those two overlap only with the details call.
 */
package unnamed

import com.zalnovik.learning.models.Quadruple
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Posts a loading state, then fetches the goal details, targets/tasks, success
 * descriptors and hierarchy in parallel and posts them combined as one result.
 */
class GoalDataLoader(
	private val owner: GoalDetailsViewModel,
	private val goalId: Int,
	private val includeTargets: Boolean,
	private val includeTasks: Boolean
) {

	suspend fun load(coroutineScope: CoroutineScope) {
		withContext(Dispatchers.Main) {
			owner.detailsResult.postValue(Resource.loading(null))
		}

		val detailsDeferred = coroutineScope.async { 
			owner.repository.getAlignGoalDetailsOrEmpty(goalId) 
		}

		// With both flags false this stays empty, awaitAll returns an empty list, and the result
		// carries an empty combined list.
		val taskLists = mutableListOf<Deferred<GoalTaskTargetResponse?>>()
		if (includeTargets) {
			taskLists.add(coroutineScope.async { 
				owner.repository.getTaskOrTargetList(goalId.toString(), "target") 
			})
		}
		if (includeTasks) {
			taskLists.add(coroutineScope.async { 
				owner.repository.getTaskOrTargetList(goalId.toString(), "task") 
			})
		}

		val taskResults = taskLists.awaitAll()
		val combinedItems = mutableListOf<GoalTaskTargetResponse.Data>()
		// Null responses and null lists are skipped; items keep target-then-task order.
		taskResults.forEach { resp ->
			resp?.list?.let { combinedItems.addAll(it) }
		}

		val successDeferred = coroutineScope.async { 
			owner.repository.getSuccessDescriptors(goalId.toString()) 
		}
		val hierarchyDeferred = coroutineScope.async { 
			owner.repository.getAlignGoalHierarchy("0", goalId.toString()) 
		}

		// These awaits suspend inside the main context until the three outstanding requests
		// finish.
		withContext(Dispatchers.Main) {
			val detailsResult = detailsDeferred.await()
			val combinedResponse = GoalTaskTargetResponse(list = combinedItems)
			val successResult = successDeferred.await()
			val hierarchyResult = hierarchyDeferred.await()

			owner.detailsResult.postValue(
				Resource.success(
					Quadruple(
						detailsResult,
						combinedResponse,
						successResult,
						hierarchyResult
					)
				)
			)
		}
	}
}
