/*
 * Applies one load event to the skills dashboard view model. Success stores the critical skills
 * list and logs it, an error sets isLoading to true, and loading does nothing.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import kotlinx.coroutines.flow.update

class ViewEventCollector(private val viewModel: SkillsDashboardViewModel) {

    suspend fun collect(event: ApiLoadResult<List<CriticalSkillsGQL>>) {
        when (event) {
            ApiLoadResult.Loading -> { }
            is ApiLoadResult.Success -> {
                viewModel.criticalSkillsState.update { event.data }
                Timber.v("criticalSkillsList: " + viewModel.criticalSkillsFlow)
            }

            is ApiLoadResult.ApiResultError -> viewModel.isLoading.update { true }
        }
    }
}
