/*
 * Forwards only the first element of each emitted list downstream, or null when the list is empty.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import kotlinx.coroutines.flow.FlowCollector

class FirstObservationCollector(val downstream: FlowCollector<Observation?>) : FlowCollector<List<Observation>> {
    override suspend fun emit(value: List<Observation>) {
        downstream.emit(value.firstOrNull())
    }
}
