/*
 * Builds a TracedFuture that pairs a LiveValue seeded with the initial trace state with a future
 * obtained from CallbackHost.
 */
package unnamed

object TracingFutures {
    @JvmStatic
    fun traceFuture(
        tracer: Tracer,
        label: String,
        executor: SerialExecutor,
        block: () -> Unit
    ): TracedFuture {

        // The resolver and the returned future share this same LiveValue.
        val once = LiveValue<Any?>(RecordedTrace.initialState)
        return TracedFuture(once, CallbackHost.getFuture(
            TraceResolver(
                executor,
                tracer,
                label,
                block,
                once
            )
        ))
    }
}
