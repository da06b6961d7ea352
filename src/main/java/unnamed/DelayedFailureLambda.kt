package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

class DelayedFailureLambda(
    val timeoutMillis: Long,
    val callback: CoroutineLauncher.Callback<Any?>,
) {
    // Waits out the timeout in two delays, then fails the pending continuation, if any.
    suspend operator fun invoke() {
        // Total wait equals timeoutMillis, e.g. 5000 waits 4999 then 1 ms.
        delay(timeoutMillis - 1L)
        delay(1L)
        // Does nothing if no continuation is pending.
        callback.continuation?.resumeWithException(DelayTimeoutException(timeoutMillis))
    }
}
