/*
 * Suspension scope for gesture handling that exposes pointer input, size, view configuration and
 * event awaiting. The default timeout helpers run their block directly against this scope and do
 * not use timeoutMillis.
 */
package unnamed

import kotlin.coroutines.RestrictsSuspension

/**
 * With RestrictsSuspension, suspending extensions on this scope can only suspend through its own
 * members.
 */
@RestrictsSuspension
interface GestureScope : DensityScope {
    fun getPointerInput(): FlowResultValue

    fun getExtraPadding(): Long {
        return 0L
    }

    fun getSize(): Long

    fun getViewConfiguration(): ViewConfigHolder

    suspend fun awaitEvent(pass: EventPass): Any?

    suspend fun <T> withTimeout(timeoutMillis: Long, block: suspend GestureScope.() -> T): T {
        return block.invoke(this)
    }

    suspend fun withTimeoutOrNull(timeoutMillis: Long, me: DelayedPollCollector): Any? {
        return me.invoke(this)
    }
}
