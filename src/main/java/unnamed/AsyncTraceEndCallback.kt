/*
 * Runs when async work ends, with an optional throwable: an AsyncErrorException passes its error
 * code to the status holder, and when tracing is enabled the trace section keyed by the trace id's
 * hash is ended.
 */
package unnamed

class AsyncTraceEndCallback(
    private val statusHolder: androidx.work.c,
    private val traceEnabled: Boolean,
    private val methodName: String?,
    private val trace: TraceSession
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e is AsyncErrorException) {
            val errorCode = e.errorCode
            statusHolder.apply {
                // Only the first reason replaces the initial value
                if (c.compareAndSet(-256, errorCode)) b()
            }

        }
        if (traceEnabled) {
            // With a null method name, no trace section is ended.
            methodName?.let { methodName ->
                trace.environment.tracer.asyncTraceEnd(trace.id.hashCode(), methodName)
            }
        }
    }
}
