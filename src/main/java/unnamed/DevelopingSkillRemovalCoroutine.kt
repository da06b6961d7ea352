/*
 * Runs as a coroutine body that asks the repository to remove skills from the developing list and
 * mirrors each emitted result into the view model's state. Error and loading emissions only update
 * developActionState, tagged with the REMOVE action. A success first replaces the four skill lists
 * in the user skills profile, then triggers re-collection of user and predicted proficiencies, and
 * only then marks the action successful. The scope argument is unused, so the work runs in
 * whichever coroutine invokes it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class DevelopingSkillRemovalCoroutine(
    private val viewModel: SkillsDashboardViewModel,
    private val skillIds: List<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository
            .removeSkillFromDeveloping(skillIds = skillIds)
            .collectLatest { result ->
                when (result) {
                    is ApiLoadResult.ApiResultError -> viewModel.developActionState.update {
                        it.newConfig(
                            isLoading = false,
                            isSuccessful = false,
                            isFailed = true,
                            action = RecommendationAction.REMOVE,
                        )
                    }

                    ApiLoadResult.Loading -> viewModel.developActionState.update {
                        it.newConfig(
                            isLoading = true,
                            isSuccessful = false,
                            isFailed = false,
                            action = RecommendationAction.REMOVE,
                        )
                    }

                    is ApiLoadResult.Success -> {
                        // The copy happens only when a profile exists; if the profile is still
                        // null it stays null and the returned lists are dropped.
                        viewModel.userSkillsProfileState.update { profile ->
                            profile?.copy(
                                declaredSkills = result.data.declaredSkills,
                                toIgnoreSkills = result.data.toIgnoreSkills,
                                skillsToDevelop = result.data.skillsToDevelop,
                                suggestedSkills = result.data.suggestedSkills,
                            )
                        }
                        viewModel.collectUserProficiencies()
                        viewModel.collectPredictedProficiencies()
                        // Success is flagged last so observers reacting to it already see the new
                        // skill lists and the started refreshes.
                        viewModel.developActionState.update {
                            it.newConfig(
                                isLoading = false,
                                isSuccessful = true,
                                isFailed = false,
                                action = RecommendationAction.REMOVE,
                            )
                        }
                    }
                }
            }
    }

}
