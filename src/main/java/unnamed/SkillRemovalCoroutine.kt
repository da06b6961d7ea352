/*
 * Removes the given skills through the repository and copies each emitted result into the view
 * model's state. Loading and error results only set the developActionState flags for the REMOVE
 * action. A success first copies the four skill lists into the existing profile, then requests
 * proficiencies, then marks the action successful. With collectLatest, a newer emission cancels
 * the handling of an older one that is still running.
 */
package unnamed

import com.zalnovik.learning.models.skills.UserSkillsGQL
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class SkillRemovalCoroutine(
    private val viewModel: SkillsDashboardViewModel,
    private val skillIds: List<String>
) {
    suspend operator fun invoke() {
        viewModel.repository.removeSkillFromDeclared(skillIds).collectLatest { result ->
            when (result) {
                is ApiLoadResult.Success -> updateState(result.data)
                ApiLoadResult.Loading -> setLoadingState()
                is ApiLoadResult.ApiResultError -> setErrorState()
            }
        }
    }

    private suspend fun updateState(response: UserSkillsGQL) {
        // A null profile stays null, and update may run the lambda more than once when the state
        // changes at the same time.
        viewModel.userSkillsProfileState.update { profile ->
            profile?.copy(
                declaredSkills = response.declaredSkills,
                toIgnoreSkills = response.toIgnoreSkills,
                skillsToDevelop = response.skillsToDevelop,
                suggestedSkills = response.suggestedSkills
            )
        }
        viewModel.collectUserProficiencies()
        viewModel.collectPredictedProficiencies()

        // Success is set last, after the profile update and both proficiency calls.
        viewModel.developActionState.update {
            it.newConfig(
                isLoading = false,
                isSuccessful = true,
                isFailed = false,
                action = RecommendationAction.REMOVE
            )
        }
    }

    private fun setErrorState() {
        viewModel.developActionState.update {
            it.newConfig(
                isLoading = false,
                isSuccessful = false,
                isFailed = true,
                action = RecommendationAction.REMOVE
            )
        }
    }

    private fun setLoadingState() {
        viewModel.developActionState.update {
            it.newConfig(
                isLoading = true,
                isSuccessful = false,
                isFailed = false,
                action = RecommendationAction.REMOVE
            )
        }
    }

}
