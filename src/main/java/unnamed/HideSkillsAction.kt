/*
 * Asks the skills repository to hide the given suggested skills and mirrors each emitted
 * ApiLoadResult into the view model. Loading, error and success each call updateDevelopActionTypes
 * tagged HIDE_RECOMMENDATION. Success also copies the four skill lists from the response into
 * userSkillsProfileState.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class HideSkillsAction(
    private val viewModel: SkillsDashboardViewModel,
    private val skillIds: List<String>
) {
    suspend operator fun invoke() {
        // collectLatest suspends until the flow completes, and a new emission cancels the handling
        // of the previous one if that is still running.
        viewModel.repository.hideSkillsSuggested(skillIds).collectLatest { event ->
            when (event) {
                is ApiLoadResult.Success -> {
                    viewModel.userSkillsProfileState.update {
                        // A null profile state stays null here, so the returned lists are dropped
                        // until a profile has been loaded.
                        it?.copy(
                            suggestedSkills = event.data.suggestedSkills,
                            declaredSkills = event.data.declaredSkills,
                            toIgnoreSkills = event.data.toIgnoreSkills,
                            skillsToDevelop = event.data.skillsToDevelop
                        )
                    }
                    viewModel.updateDevelopActionTypes(
                        responseReceived = true,
                        recommendAction = RecommendationAction.HIDE_RECOMMENDATION
                    )
                }
                is ApiLoadResult.ApiResultError -> {
                    viewModel.updateDevelopActionTypes(
                        hasError = true,
                        recommendAction = RecommendationAction.HIDE_RECOMMENDATION
                    )
                }
                ApiLoadResult.Loading -> {
                    viewModel.updateDevelopActionTypes(
                        isLoading = true,
                        recommendAction = RecommendationAction.HIDE_RECOMMENDATION
                    )
                }
            }
        }
    }
}
