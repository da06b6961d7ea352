package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream list to its first element, so collectors see one competency per list, or null
 * when the list is empty.
 */
class FirstCompetencyFlow(val upstream: Flow<List<Competency>?>) : Flow<Competency?> {
    /**
     * Emits the first competency of each upstream list, or null when the list is empty.
     */
    override suspend fun collect(collector: FlowCollector<Competency?>) {
        upstream.collect(FirstCompetencyCollector(collector))
    }

    class FirstCompetencyCollector<T>(val collector: FlowCollector<T?>) : FlowCollector<List<T>?> {
        override suspend fun emit(value: List<T>?) {
            // A null list is not accepted here: the `!!` throws NullPointerException instead of
            // emitting null.
            collector.emit(value!!.firstOrNull())
        }

    }
}
