/*
 * Flow of single observees built from a list flow: each collect runs the source through a
 * FirstItemCollector that wraps the downstream collector.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstObserveeFlow(private val list: Flow<List<ObserveePerson?>>) : Flow<ObserveePerson?> {
    override suspend fun collect(collector: FlowCollector<ObserveePerson?>) = list.collect(FirstItemCollector(collector))
}
