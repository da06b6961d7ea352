package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import kotlinx.coroutines.flow.update

class ViewEventCollector(private val viewModel: SkillsDashboardViewModel) {

    suspend fun collect(event: ApiResult3<List<CriticalSkillsGQL>>) {
        when (event) {
            ApiResult3.Loading -> { }
            is ApiResult3.Success -> {
                viewModel.criticalSkillsState.update { event.data }
                Timber.v("criticalSkillsList: " + viewModel.criticalSkillsFlow)
            }

            is ApiResult3.ApiResultError -> viewModel.isLoading.update { true }
        }
    }
}
