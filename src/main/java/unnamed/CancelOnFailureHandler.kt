package unnamed

import androidx.work.c

class CancelOnFailureHandler(
    private val resultFuture: c,
    private val completer: CancelableFuture<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        // Any other throwable, or null, records no reason and only cancels completer below.
        if (t is AsyncErrorException) {
            val availableBitFlags = t.stopReason
            // Only the first reason is recorded; the callback runs only then
            if (resultFuture.c.compareAndSet(-256, availableBitFlags)) {
                resultFuture.b()
            }
        }
        completer.cancel(false)
    }
}
