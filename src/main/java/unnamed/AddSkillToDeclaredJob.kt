/*
 * Collects the repository's add-to-declared flow and mirrors each emission into the view model's
 * state. Loading and error emissions only set progress flags on developActionState. Success copies
 * the returned skill lists into userSkillsProfileState, re-collects user and predicted
 * proficiencies, then marks the action finished. Because collectLatest is used, a newer emission
 * cancels handling of the one before it.
 */
package unnamed

import com.zalnovik.learning.models.skills.UserSkillsGQL
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Adds the skills to the declared ones and updates the dashboard state from the result.
 */
class AddSkillToDeclaredJob(
    private val viewModel: SkillsDashboardViewModel,
    private val skillIds: List<String>
) {
    suspend fun run() = with(viewModel) {
        repository.addSkillToDeclared(skillIds).collectLatest {
            when (it) {
                is ApiLoadResult.ApiResultError -> developActionState.update { state -> getStateWithProgressVisibility(state, false, false, true, RecommendationAction.ADD_OR_MOVE_TO_DECLARED) }
                // In each branch exactly one of the three flags is true: the first while loading,
                // the second on success, the third on error.
                ApiLoadResult.Loading -> developActionState.update { state -> getStateWithProgressVisibility(state, true, false, false, RecommendationAction.ADD_OR_MOVE_TO_DECLARED) }
                is ApiLoadResult.Success -> {
                    (it.data as UserSkillsGQL).run {
                        // copy on a null profile yields null, so the returned skill lists are
                        // dropped when no profile is held yet.
                        userSkillsProfileState.update { userSkillsProfileModel ->
                            userSkillsProfileModel?.copy(
                                declaredSkills = declaredSkills,
                                toIgnoreSkills = toIgnoreSkills,
                                skillsToDevelop = skillsToDevelop,
                                suggestedSkills = suggestedSkills
                            )
                        }
                    }
                    collectUserProficiencies()
                    collectPredictedProficiencies()
                    developActionState.update { state -> getStateWithProgressVisibility(state, false, true, false, RecommendationAction.ADD_OR_MOVE_TO_DECLARED) }
                }
            }
        }
    }
}
