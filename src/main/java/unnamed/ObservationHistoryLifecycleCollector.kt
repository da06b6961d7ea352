/*
 * Runs the history UI-state collector each time the fragment reaches STARTED and cancels it when
 * the fragment drops below STARTED. collect suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.observationChecklist.observationHistory.ObservationHistoryFragment

internal class ObservationHistoryLifecycleCollector(
    private val fragment: ObservationHistoryFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObservationHistoryUiStateCollector(fragment).collect()
        }
    }
}
