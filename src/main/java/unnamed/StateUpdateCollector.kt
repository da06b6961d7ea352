/*
 * Applies each proficiency-level load result to the dashboard view model's state.
 */
package unnamed

import com.zalnovik.learning.models.skills.ProficiencyLevelGQL

class StateUpdateCollector(val viewModel: SkillsDashboardViewModel) : suspend (ApiLoadResult<List<ProficiencyLevelGQL>?>) -> Unit {
    override suspend fun invoke(event: ApiLoadResult<List<ProficiencyLevelGQL>?>) {
        when (event) {
            is ApiLoadResult.ApiResultError -> {
                // An error sets isLoading to true and leaves proficiencyLevelsState as it was.
                viewModel.isLoading.value = true
            }
            is ApiLoadResult.Success -> {
                // Success stores the data as is, including null.
                viewModel.proficiencyLevelsState.value = event.data
            }
            // Loading leaves all state unchanged.
            ApiLoadResult.Loading -> {
            }
        }
    }
}
