/*
 * Runs one delayed poll at a time; the running flag makes overlapping calls return immediately.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PollingLoopContinuation(private val poller: PollingTask) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (!poller.running.compareAndSet(false, true)) return
        try {
            delay(poller.config.delayMillis)
            poller.poll()
        } finally {
            // This is in finally so that cancellation or a failing poll still clears the flag.
            poller.running.getAndSet(false)
        }
    }
}
