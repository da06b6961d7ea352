/*
 * Turns a flow of LoadingStage values into one Boolean for each stage, true for PRESENTED and
 * false for any other stage, by wrapping the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PresentedFlow(private val source: Flow<LoadingStage>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PresentedCollector(collector))
    }

    private class PresentedCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<LoadingStage> {
        override suspend fun emit(value: LoadingStage) {
            // Repeated stages give repeated values, because nothing is deduplicated here.
            collector.emit(value == LoadingStage.PRESENTED)
        }
    }
}
