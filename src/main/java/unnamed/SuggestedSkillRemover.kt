/*
 * Removes skills from the suggested list through the view model's repository and mirrors each
 * emitted result into view model state. A loading emission flags the remove action as in progress,
 * and an error flags it as failed. On success, the returned skill lists replace the matching
 * fields of the user profile state, and only then is the action marked successful. The function
 * suspends until the repository flow completes.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import unnamed.ApiLoadResult.ApiResultError
import unnamed.ApiLoadResult.Loading
import unnamed.ApiLoadResult.Success

class SuggestedSkillRemover(private val viewModel: SkillsDashboardViewModel, private val skillIds: List<String>) {

    suspend fun remove() {

        // collectLatest cancels the handling of an emission if a newer one arrives first.
        viewModel.repository.removeSkillFromSuggestedSkills(skillIds)
            .collectLatest {
                when(it) {
                    is ApiResultError ->
                        viewModel.developActionState.update { state->
                            state.newConfig(isLoading = false, isSuccessful = false, isFailed = true, action = RecommendationAction.REMOVE)
                        }
                    Loading ->
                        viewModel.developActionState.update { state->
                            state.newConfig(isLoading = true, isSuccessful = false, isFailed = false, action = RecommendationAction.REMOVE)
                        }
                    is Success -> {
                        val suggestedSkills = it.data.suggestedSkills
                        // If the profile state is still null, it stays null and only the action
                        // state changes.
                        viewModel.userSkillsProfileState.update { profileState->
                            profileState?.copy(declaredSkills = it.data.declaredSkills,
                                toIgnoreSkills = it.data.toIgnoreSkills, skillsToDevelop = it.data.skillsToDevelop, suggestedSkills = suggestedSkills)
                        }
                        viewModel.developActionState.update { state->
                            state.newConfig(isLoading = false, isSuccessful = true, isFailed = false, action = RecommendationAction.REMOVE)
                        }
                    }
                }
            }
    }
}
