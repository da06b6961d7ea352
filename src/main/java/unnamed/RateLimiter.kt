package unnamed

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Lets a fetch for a key through once per timeout: shouldFetch answers true for a key not seen
 * within the timeout and marks it as fetched now.
 */
class RateLimiter<in KEY>(timeout: Long, timeUnit: TimeUnit) {
    private val timestamps = HashMap<KEY, Long>()
    private val timeout = timeUnit.toMillis(timeout)

    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps[key]
        val now = SystemClock.uptimeMillis()
        if (lastFetched == null || now - lastFetched > timeout) {
            timestamps[key] = now
            return true
        }
        return false
    }

    @Synchronized
    fun reset(key: KEY) {
        timestamps.remove(key)
    }
}
