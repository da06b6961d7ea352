/*
 * Flow retry predicate that logs each failure, waits a growing delay and then always allows the
 * retry.
 */
package unnamed

import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryDelayCollector :
    suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<*>,
        throwable: Throwable,
        retryCount: Long
    ): Boolean {
        Logger.logger()
        // Wait 30 seconds per retry, capped at TIMEOUT_MILLIS
        val delayMs = min(retryCount * 30000, UnfinishedWorkConstants.TIMEOUT_MILLIS)
        delay(delayMs)
        return true
    }

}
