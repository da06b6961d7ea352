package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ActiveCheckInsStateCollector(
    val fragment: ParticipantCheckInsFragment
) : FlowCollector<CheckInsUiState> {
    override suspend fun emit(it: CheckInsUiState) {
            // Requires a live binding; a null binding throws.
            with(fragment.binding!!) {
                when (it) {
                    is CheckInsUiState.EmptyState -> {
                        ViewVisibilityUtils.hide(progressBarContainer)
                        ViewVisibilityUtils.hide(activeCheckIns)
                        ViewVisibilityUtils.show(emptyCheckInsState)
                        LogForestHolder.forest.verbose("ActiveCheckInsFragment::Empty")
                    }
                    // Loading only shows the spinner and leaves the list and empty views as they
                    // were.
                    CheckInsUiState.LoadingState -> {
                        ViewVisibilityUtils.show(progressBarContainer)
                        LogForestHolder.forest.verbose("ActiveCheckInsFragment::Loading")
                    }
                    is CheckInsUiState.SuccessState -> {
                        ViewVisibilityUtils.hide(progressBarContainer)
                        ViewVisibilityUtils.show(activeCheckIns)
                        ViewVisibilityUtils.hide(emptyCheckInsState)

                        LogForestHolder.forest.verbose("ActiveCheckInsFragment::SUCCESS")
                        // Each success submits the full list of active check-ins to the adapter.
                        fragment.adapter.value
                            .submitList(it.activeCheckins)
                    }
                }
            }
    }
}
