/*
 * Forwards each load state downstream, but first waits while holder reports loading, so no value
 * is delivered mid-load.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.yield

internal class GatedCollector(
    private val collector: FlowCollector<CombinedLoadStates>,
    private val holder: AsyncDiffer,
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        if (holder.loadingState.value) {
            // suspend if in-progress
            yield()
            // Suspends until the flag emits false.
            holder.loadingState.firstOrNull { !it }
        }
        collector.emit(value)
    }
}
