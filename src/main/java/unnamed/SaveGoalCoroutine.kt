package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends the caller until GoalRequestTask finishes. The token is passed along unchanged.
 */
suspend fun CreateUpdateGoalFragment.saveGoalCoroutine(
    authToken: String
) {
    // The request runs on the IO dispatcher
    withContext(Dispatchers.IO, GoalRequestTask(authToken, null))
}
