package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class HideSkillsAction(
    private val viewModel: SkillsDashboardViewModel,
    private val skillIds: List<String?>?
) {
    suspend operator fun invoke() {
        // collectLatest cancels handling of an earlier event when a newer one arrives. Every
        // branch tags its update with HIDE_RECOMMENDATION.
        viewModel.repository.hideSkillsSuggested(skillIds).collectLatest { event ->
            when (event) {
                is SkillsEvent.SkillsLoadedEvent -> {
                    viewModel.userSkillsProfileState.update {
                        // A null profile state stays null, but the action types below are still
                        // updated.
                        it?.copy(
                            declaredRecommendedSkills = event.skills.suggestedSkills,
                            declaredSkills = event.skills.declaredSkills,
                            toIgnoreSkills = event.skills.toIgnoreSkills,
                            toImproveSkills = event.skills.skillsToDevelop
                        )
                    }
                    viewModel.updateDevelopActionTypes(
                        responseReceived = true,
                        recommendAction = RecommendationAction.HIDE_RECOMMENDATION
                    )
                }
                is SkillsEvent.FollowUpError -> {
                    viewModel.updateDevelopActionTypes(
                        hasError = true,
                        recommendAction = RecommendationAction.HIDE_RECOMMENDATION
                    )
                }
                // LoadingProgress is matched by equality rather than by type.
                SkillsEvent.LoadingProgress -> {
                    viewModel.updateDevelopActionTypes(
                        isLoading = true,
                        recommendAction = RecommendationAction.HIDE_RECOMMENDATION
                    )
                }
            }
        }
    }
}
