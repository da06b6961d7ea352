/*
 * Registers the source with the mediator so each value the source emits is set on the mediator,
 * then returns a handle pairing the source with the mediator.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateFlowCollector(
    private val mediator: SourceMediator,
    private val source: ObservedData<Any?>,
) : suspend (CoroutineScope) -> FlowMediatorHandle {
    override suspend fun invoke(scope: CoroutineScope): FlowMediatorHandle {
        val observer = ObserverAdapter { value ->
            mediator.setValue(value)
        }
        mediator.addSource(source, observer)
        return FlowMediatorHandle(
            source,
            mediator
        )
    }
}
