/*
 * Passes every uiState emitted by the fragment's view model to a fresh renderer. With
 * collectLatest, a newer state cancels any block still running.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationHistory.ObservationHistoryFragment
import kotlinx.coroutines.flow.collectLatest

internal class ObservationHistoryUiStateCollector(
    private val fragment: ObservationHistoryFragment
) {
    suspend fun collect() {
        fragment.viewModelLazy.value.uiState.collectLatest { uiState ->
            ObservationHistoryUiStateRenderer(fragment).render(uiState)
        }
    }
}
