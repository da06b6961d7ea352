/*
 * Retry predicate for a flow that retries only on ErrorSignal and waits longer each time.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryWithBackoff(
    @JvmField val retry: Ref.IntRef,
    @JvmField val interceptor: RetryInterceptor2
) {
    
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        var shouldRetry: Boolean
        if (cause is ErrorSignal) {
            // retry is shared through the IntRef, so the count survives between calls. Waits are
            // 2, 4, then 8 seconds and keep doubling with no upper limit.
            retry.element++
            // Waits 2^retries seconds before the next attempt
            val value1 = Math.pow(2.0, retry.element.toDouble())
            delay(value1.toDuration(DurationUnit.SECONDS))
            shouldRetry = true
        } else {
            shouldRetry = false
        }
        return shouldRetry
    }

}
