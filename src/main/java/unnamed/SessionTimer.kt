/*
 * Session timeout timer that posts one reused SessionTimeoutRunnable to a main-thread Handler
 * after timeoutMillis. It records in private shared preferences when it last started, under
 * LastStartOrReset, or -1 once stopped. A positive timeout must be set with setSessionTimeout
 * before startOrReset schedules anything, and a new timeout only takes effect at the next
 * startOrReset. Passive engagement stops the timer and blocks restarts; turning it off restarts
 * the timer.
 */
package unnamed

import timber.log.Timber

import android.content.Context.MODE_PRIVATE
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import com.zalnovik.learning.BaseSessionActivity
import javax.inject.Inject

class SessionTimer @Inject constructor(context: ContextWrapper) {

    lateinit var activity: BaseSessionActivity
    private var timedOut = false
    private var passiveEngagement = false
    private val sharedPrefs: SharedPreferences = context.getSharedPreferences("CSOD_Local_Session", MODE_PRIVATE)
    private var timeoutMillis: Long = 0L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance is kept so that removeCallbacks can find and cancel the pending post.
     */
    private val timeoutTask = SessionTimeoutRunnable(this, 0)

    /**
     * Set flag for passive engagement.
     */
    fun setPassiveEngagement(passive: Boolean) {
        Timber.w("setPassiveEngagement() Passive engagement $passive")
        passiveEngagement = passive
        when {
            passive -> {
                stop()
            }
            else -> {
                startOrReset()
            }
        }
    }

    /**
     * Set session timeout time. Stops the timer before the new time is set.
     * @param timeoutMilliseconds Milliseconds until timeout.
     */
    fun setSessionTimeout(timeoutMilliseconds: Long) {
        // Stopping first removes any post scheduled with the old timeout; the new value is not
        // scheduled here.
        stop()
        Timber.w("Setting session timeout. Seconds=${timeoutMilliseconds / 1000}")
        timeoutMillis = timeoutMilliseconds
    }

    /**
     * Start the session timer if it were stopped or reset if was running.
     */
    fun startOrReset() {
        // Each of these cases returns before touching the handler or the stored start time.
        when {
            timedOut -> {
                Timber.w("startOrReset() Timeout already occurred. Start request ignored. Must actively stop timer or set new time.")
                return
            }
            passiveEngagement -> {
                Timber.w("startOrReset() bypass timer due to passive engagement mode.")
                return
            }
            timeoutMillis <= 0 -> {
                Timber.w("startOrReset() Session timeout is not set. Timer will not start.")
                return
            }
        }

        // Removing before posting leaves exactly one pending timeout. With a 60 s timeout, calls
        // at 0 s and 10 s make it fire at 70 s.
        handler.removeCallbacks(timeoutTask)
        handler.postDelayed(timeoutTask, timeoutMillis)

        sharedPrefs.edit {
            putLong("LastStartOrReset", System.currentTimeMillis())
        }

        Timber.w("startOrReset() Session timer started. Timeout=${timeoutMillis / 1000} seconds")
    }

    /**
     * Stop the timer if it is running.
     */
    fun stop() {
        // Clearing timedOut lets a later startOrReset schedule the timer again.
        timedOut = false
        handler.removeCallbacks(timeoutTask)

        sharedPrefs.edit {
            // -1 records that no timer is running.
            putLong("LastStartOrReset", -1)
        }

        Timber.w("stop() Session timer stopped.")
    }
}
