/*
 * Asks the repository to take skills out of the excluded list and mirrors each emitted result into
 * the view model's state as loading, failed or successful, always tagged REMOVE. On success it
 * first copies the four returned skill lists into the profile state.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class RemoveExcludedSkillsCoroutine(
    private val viewModel: SkillsDashboardViewModel,
    private val skillIds: List<String>,
) {
    suspend operator fun invoke() {
        // collectLatest cancels handling of an earlier result when a newer one arrives; invoke
        // suspends until the flow completes.
        viewModel.repository.removeSkillFromExcludedSkills(skillIds).collectLatest { apiResult ->
            when (apiResult) {
                ApiLoadResult.Loading -> {
                    viewModel.developActionState.update { current ->
                        current.newConfig(isLoading = true, isSuccessful = false, isFailed = false, action = RecommendationAction.REMOVE)
                    }
                }

                is ApiLoadResult.ApiResultError -> {
                    viewModel.developActionState.update { current ->
                        current.newConfig(isLoading = false, isSuccessful = false, isFailed = true, action = RecommendationAction.REMOVE)
                    }
                }

                is ApiLoadResult.Success -> {
                    // A null profile stays null because of the safe call, but the REMOVE action is
                    // still marked successful.
                    viewModel.userSkillsProfileState.update {
                        it?.copy(declaredSkills = apiResult.data.declaredSkills, toIgnoreSkills = apiResult.data.toIgnoreSkills, skillsToDevelop = apiResult.data.skillsToDevelop, suggestedSkills = apiResult.data.suggestedSkills)
                    }
                    viewModel.developActionState.update { current ->
                        current.newConfig(isLoading = false, isSuccessful = true, isFailed = false, action = RecommendationAction.REMOVE)
                    }
                }
            }
        }
    }

}
