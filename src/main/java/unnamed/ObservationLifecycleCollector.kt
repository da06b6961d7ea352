/*
 * Each time the fragment reaches STARTED, a fresh StateFlowCollector starts collecting;
 * repeatOnLifecycle cancels it when the fragment drops below STARTED.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ObservationLifecycleCollector(
    private val fragment: ObservationDetailsFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val observer = StateFlowCollector(fragment)
            observer.collect()
        }
    }
}
