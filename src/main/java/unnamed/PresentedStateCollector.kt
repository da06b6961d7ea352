/*
 * Forwards true to the wrapped collector only for LoadingStage.PRESENTED, and false for every
 * other stage.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PresentedStateCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<LoadingStage> {

    override suspend fun emit(value: LoadingStage) = collector.emit(value == LoadingStage.PRESENTED)
}
