/*
 * Maps each upstream list to its first observation, or null if empty, by wrapping each collector
 * in FirstObservationCollector.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstObservationFlow(val upstream: Flow<List<Observation>>) : Flow<Observation?> {
    override suspend fun collect(collector: FlowCollector<Observation?>) {
        upstream.collect(FirstObservationCollector(collector))
    }
}
