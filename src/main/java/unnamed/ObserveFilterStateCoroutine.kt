/*
 * Applies each UI state to the fragment while its view is STARTED; collectLatest cancels an
 * unfinished apply when a newer state arrives.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun observeFilterStateCoroutine(fragment: ObservationNoteListFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.uiState.collectLatest { uiState ->
            applyFilterStateCollector(fragment, uiState)
        }
    }
}
