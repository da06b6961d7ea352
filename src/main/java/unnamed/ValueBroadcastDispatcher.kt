/*
 * Suspending block that walks the values of the map returned by ML0.a.b() and hands each one the
 * object built by sT2.b from the stored string.
 */
package unnamed

import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class ValueBroadcastDispatcher(
    private val value: String
) : suspend (CoroutineScope) -> Unit {
    
    // Hands the value to every registered subscriber.
    override suspend fun invoke(scope: CoroutineScope) {
        val subscribers = ML0.a.b()
        for (subscriber in subscribers.values) {
            // sT2.b runs once per subscriber, and an empty map makes no calls.
            val sessionDetails = sT2.b(value)
            subscriber.b(sessionDetails)
            Objects.toString(subscriber.c())
        }
    }
}
