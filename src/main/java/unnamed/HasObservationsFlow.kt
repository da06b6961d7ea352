/*
 * Emits true whenever either of the first two observation-list flows holds a non-empty list, and
 * recomputes whenever any combined flow emits.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class HasObservationsFlow(
    private val flows: Array<Flow<List<Observation>>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combine produces nothing until every flow has emitted at least once.
        combine(*flows) { values ->
            values[0]!!.isNotEmpty() || values[1]!!.isNotEmpty()
        }.collect(collector)
    }
}
