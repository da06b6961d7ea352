package unnamed

/**
 * Suspending predicate that reports whether the given event is [ServiceEventSource.ServiceEvent.ShutDown].
 */
class ShutdownStateCollector : suspend (ServiceEventSource.ServiceEvent) -> Boolean {
    override suspend fun invoke(state: ServiceEventSource.ServiceEvent): Boolean {
        // Every event other than ShutDown yields false; nothing is stored.
        return state == ServiceEventSource.ServiceEvent.ShutDown
    }
}
