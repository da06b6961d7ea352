package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects values from [upstream] and emits them to the given collector, gated by [holder].
 */
internal class CollectFlowJob(
    private val upstream: Flow<CombinedLoadStates>,
    private val holder: AsyncDiffer,
) {

    /**
     * Each upstream value waits until holder.loadingState is false before it reaches collector.
     */
    internal suspend operator fun invoke(collector: FlowCollector<CombinedLoadStates>) =
        upstream.collect(GatedCollector(collector, holder))
}
