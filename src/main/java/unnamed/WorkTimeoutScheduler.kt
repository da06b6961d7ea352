/*
 * Keeps one pending timeout runnable per PlayerEvent. schedule records the runnable under a lock
 * and posts it to run after 90 minutes, while cancel removes it from the map and withdraws it from
 * the executor.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Schedules a timeout runnable per token and cancels it again on request.
 */
class WorkTimeoutScheduler(
    val mRunnableScheduler: TaskExecutor,
    val mWorkLauncher: WorkLauncher,
) {
    val mTimeout: Long = TimeUnit.MINUTES.toMillis(90)
    val mLock = Any()
    val mTimeouts = LinkedHashMap<PlayerEvent, Runnable>()

    fun cancel(token: PlayerEvent) {
        // Executor calls are made outside the lock. Cancelling a token that was never scheduled,
        // or was already removed, does nothing.
        val runnable = synchronized(mLock) {
            mTimeouts.remove(token)
        }
        if (runnable != null) {
            mRunnableScheduler.cancelRunnable(runnable)
        }
    }

    fun schedule(token: PlayerEvent) {
        val timeout = CallbackRunnable2(1, this, token)
        synchronized(mLock) {
            mTimeouts.put(token, timeout)
        }
        mRunnableScheduler.postDelayed(mTimeout, timeout)
    }
}
