package unnamed

class StateUpdateCollector(val viewModel: SkillsDashboardViewModel) : suspend (SkillsEvent) -> Unit {
    override suspend fun invoke(event: SkillsEvent) {
        when (event) {
            is SkillsEvent.LoadingProgress -> {
                // This branch only ever sets isLoading to true.
                viewModel.isLoading.value = true
            }
            is SkillsEvent.SkillsLoadedEvent -> {
                viewModel.proficiencyLevelsState.value = event.skills
            }
            // FollowUpError leaves all state unchanged.
            SkillsEvent.FollowUpError -> {
            }
        }
    }
}
