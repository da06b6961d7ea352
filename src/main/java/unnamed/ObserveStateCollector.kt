package unnamed

import com.zalnovik.learning.models.TrainingSearchCriteria
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

/**
 * The skill details' learning resources (written from its caller, SkillDetailsViewModel's init): each skill shown is
 * searched by its name among the learning resources (SkillsApi.fetchLearningResourcesForSkill) into loadState.
 */
class ObserveStateCollector(private val viewModel: SkillDetailsViewModel) {

    suspend operator fun invoke() {
        // collectLatest drops the search of a skill replaced meanwhile.
        viewModel.skillState.filterNotNull().collectLatest { skill ->
            val criteria = TrainingSearchCriteria(key = "skillResources", query = skill.name)
            viewModel.repository.fetchLearningResourcesForSkill(viewModel.user, criteria).collectLatest { result ->
                viewModel.loadState.update {
                    when (result) {
                        is ApiLoadResult.Success -> ResourcesSkillUIState(resources = result.data, isLoading = false)
                        is ApiLoadResult.ApiResultError -> ResourcesSkillUIState(isLoading = false, isError = true)
                        ApiLoadResult.Loading -> ResourcesSkillUIState(isLoading = true)
                    }
                }
            }
        }
    }
}
