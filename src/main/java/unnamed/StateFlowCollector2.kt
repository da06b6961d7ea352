/*
 * Feeds each UI state of the observation details view model to a ButtonStateUpdater built for the
 * fragment.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import kotlinx.coroutines.flow.collectLatest

class StateFlowCollector2(
    private val fragment: ObservationDetailsFragment
) {
    suspend fun collect() {
        val handler = ButtonStateUpdater(fragment)
        // collectLatest cancels an update still running once a newer state arrives.
        fragment.viewModel.uiState.collectLatest(handler::update)
    }
}
