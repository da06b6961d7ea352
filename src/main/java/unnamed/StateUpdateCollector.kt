package unnamed

import com.zalnovik.learning.models.skills.ProficiencyLevelGQL

class StateUpdateCollector(val viewModel: SkillsDashboardViewModel) : suspend (ApiResult3<List<ProficiencyLevelGQL>?>) -> Unit {
    override suspend fun invoke(event: ApiResult3<List<ProficiencyLevelGQL>?>) {
        when (event) {
            is ApiResult3.ApiResultError -> {
                // This branch only ever sets isLoading to true.
                viewModel.isLoading.value = true
            }
            is ApiResult3.Success -> {
                viewModel.proficiencyLevelsState.value = event.data
            }
            // Loading leaves all state unchanged.
            ApiResult3.Loading -> {
            }
        }
    }
}
