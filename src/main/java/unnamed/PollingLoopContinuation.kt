package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PollingLoopContinuation(private val poller: PollingTask) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Returns at once while an earlier run is still delaying or polling.
        if (poller.running.get()) return
        poller.running.getAndSet(true)
        delay(poller.config.delayMillis)
        poller.poll()
        poller.running.getAndSet(false)
    }
}
