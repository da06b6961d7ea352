package unnamed

import com.zalnovik.learning.models.skills.ProficiencyLevelGQL

class StateUpdateCollector(val viewModel: SkillsDashboardViewModel) : suspend (SkillsEvent<List<ProficiencyLevelGQL>?>) -> Unit {
    override suspend fun invoke(event: SkillsEvent<List<ProficiencyLevelGQL>?>) {
        when (event) {
            is SkillsEvent.LoadingProgress -> {
                // This branch only ever sets isLoading to true.
                viewModel.isLoading.value = true
            }
            is SkillsEvent.SkillsLoadedEvent -> {
                viewModel.proficiencyLevelsState.value = event.skills
            }
            // FollowUpError leaves all state unchanged.
            is SkillsEvent.FollowUpError -> {
            }
        }
    }
}
