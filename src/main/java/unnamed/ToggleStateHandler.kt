package unnamed

import kotlinx.coroutines.flow.update

class ToggleStateHandler(private val stateHolder: ConversationViewModel) {
    suspend operator fun invoke(event: SkillsEvent) {
        // update retries the transform if the state changes concurrently.
        stateHolder.loadingState.update {
            when (event) {
                is SkillsEvent.FollowUpError -> {
                    it.copy(isError = true)
                }
                is SkillsEvent.SkillsLoadedEvent -> {
                    it.copy(isError = false)
                }
                // Replaces the whole state, resetting the section to ARCHIVE; the other events
                // only change isError.
                SkillsEvent.LoadingProgress -> {
                    SkillsLoadingState(true, false, SkillsSection.ARCHIVE)
                }
            }
        }
    }
}
