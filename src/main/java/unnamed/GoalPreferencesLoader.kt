package unnamed

import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoalPreferencesLoader(private val viewModel: GoalViewModel) {

    class GoalPreferencesPublisher(
        private val resource: Resource<*>,
        private val viewModel: GoalViewModel
    ) {
        /** Stores the loaded goal preferences in the view model */
        fun publish() {
            val data: GoalPreferenceResponse.Data? = (resource.data as GoalPreferenceResponse).list.firstOrNull()
            viewModel.goalPreference.value = resource.data
        }
    }

    /** Loads the goal preferences and publishes them on the main thread when loading succeeded */
    suspend fun load() {
        val userDetailResource: Resource<GoalPreferenceResponse> =
            viewModel.goalRepository.getGoalPreferencesDetail()
        // Any status other than SUCCESS is dropped, and nothing is published.
        if (userDetailResource.status == Status.SUCCESS) {
            // Only the publish step switches to Dispatchers.Main; the repository call runs in the
            // caller's context.
            withContext(Dispatchers.Main) {
                GoalPreferencesPublisher(userDetailResource, viewModel).publish()
            }
        }
    }
}
