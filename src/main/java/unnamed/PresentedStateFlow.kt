/*
 * Gives a Boolean view of loading stages. Each collect subscribes to upstream anew and maps stages
 * through PresentedStateCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PresentedStateFlow(
        private val upstream: Flow<LoadingStage>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
            upstream.collect(PresentedStateCollector<LoadingStage>(collector))
}
