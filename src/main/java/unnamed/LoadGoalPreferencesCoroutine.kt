/*
 * Fetches goal preferences from the repository when the network is connected and, on success only,
 * stores the result on the view model.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun TrainingViewModel.LoadGoalPreferencesCoroutine() {
    if (!networkUtilWrapper.isConnected()) return
    val response = repository.getGoalPreferencesDetail()
    when (response.status) {
        ResultStatus.SUCCESS -> {
            // The assignment runs on the main dispatcher. Any non-SUCCESS status, or no
            // connection, leaves goalPreferenceResponse unchanged.
            withContext(Dispatchers.Main) {
                goalPreferenceResponse = response.data as GoalPreferenceResponse
            }
        }

        else -> {}
    }
}
