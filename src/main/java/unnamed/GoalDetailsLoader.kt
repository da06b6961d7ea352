/*
 * Suspending loader that stores a goal's align-goal details on the view model; the coroutine scope
 * argument is not used.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import kotlinx.coroutines.CoroutineScope

class GoalDetailsLoader(
    private val viewModel: GoalFormViewModel,
    private val goalId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null from the repository and any thrown Exception both give an empty bean, so
        // alignGoalDetails always gets a non-null value.
        val result = try {
            viewModel.goalRepository.getAlignGoalDetailsOrEmpty(goalId) ?: GoalDetailsResponseBean(null)
        } catch (ex: Exception) {
            GoalDetailsResponseBean(null)
        }
        viewModel.alignGoalDetails = result
        // Re-post the current value so observers refresh.
        viewModel.goalDetailsLiveData.postValue(viewModel.goalDetailsLiveData.value)
    }

}
