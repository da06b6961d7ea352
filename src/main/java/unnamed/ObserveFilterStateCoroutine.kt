package unnamed

import kotlinx.coroutines.flow.collectLatest

suspend fun observeFilterStateCoroutine(fragment: ObservationNoteListFragment) {
    // Collects only while STARTED; collectLatest cancels an unfinished apply.
    LifecycleRepeat.repeatOnLifecycle(fragment, LifecycleModel.State.STARTED) {
        fragment.viewModel.uiState.collectLatest { uiState ->
            applyFilterStateCollector(fragment, uiState)
        }
    }
}
