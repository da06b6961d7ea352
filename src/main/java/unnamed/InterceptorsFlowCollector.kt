package unnamed

import kotlinx.coroutines.flow.collectLatest

class InterceptorsFlowCollector(
    private val interceptors: LockedSuspendRunner,
    private val collector: InterceptorSink,
    private val callback: InterceptorsRegistry
) {

    /**
     * This never returns normally: either collection fails or the trailing exception is thrown.
     */
    suspend fun collect() {
        // The producer always fails, so the flow never emits a value.
        FlowUtils.fromProducer { throw NullPointerException() }.collectLatest { flowSignal ->
            flowSignal.process()
        }
        throw IllegalStateException("Interceptors flow should never terminate.")
    }

}
