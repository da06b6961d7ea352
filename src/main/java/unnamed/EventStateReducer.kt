package unnamed

import kotlinx.coroutines.flow.update

/**
 * Applies each [SkillsEvent] to the selected state of the [CheckInsViewModel].
 */
class EventStateReducer(
    private val stateHolder: CheckInsViewModel,
    private val newState: CheckInsUiState
) {
    /**
     * FollowUpError always sets the state given to the constructor, and SkillsLoadedEvent changes
     * nothing.
     */
    suspend fun reduce(event: SkillsEvent<*>) = when (event) {
        is SkillsEvent.FollowUpError -> stateHolder.selectedState.update { newState }
        SkillsEvent.LoadingProgress -> stateHolder.selectedState.update { CheckInsUiState.LoadingState }
        is SkillsEvent.SkillsLoadedEvent -> {}
    }
}
