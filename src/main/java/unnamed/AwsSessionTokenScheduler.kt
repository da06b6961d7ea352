/*
 * Keeps a JWT current in shared preferences by running a fetch on a single-thread scheduled
 * executor: once at once, then again after each delay of the session timeout. startTokenRefresh
 * swaps in a fresh executor and stopTokenRefresh shuts it down. Each tick only launches a
 * coroutine through coroutineUtils, so refreshExpiredToken runs off the executor thread. A fetch
 * that returns the error marker sets tokenFetchFailed and leaves the stored token as it was.
 */
package unnamed

import androidx.core.content.edit
import com.zalnovik.learning.services.IAwsSessionService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AwsSessionTokenScheduler @Inject constructor(
    private val awsSessionService: IAwsSessionService,
    private val loginInfoManager: LoginInfoManager,
    private val coroutineUtils: CoroutineUtils
) {

    private var awsSessionScheduledExecutor: ScheduledExecutorService? = null

    private var tokenRefreshFuture: ScheduledFuture<*>? = null
    private var tokenFetchFailed = false
    /**
     * Last timeout passed to startTokenRefresh, in milliseconds. It is stored even when it is zero
     * or negative, and it is used both as the repeat delay and in the log lines.
     */
    private var sessionTimeoutMillis = 0L

    private val tokenRefreshTask = Runnable {
        coroutineUtils.launch {
            refreshExpiredToken()
        }
    }

    fun startTokenRefresh(sessionTimeout: Long) {
        Logger.verbose("TIMEOUT--------- sessiontimeout is $sessionTimeout")
        Logger.warn("Setting session timeout. Seconds=${sessionTimeout / 1000}")
        sessionTimeoutMillis = sessionTimeout

        // A zero or negative timeout schedules nothing and leaves any executor that is already
        // running in place; scheduleWithFixedDelay would reject a delay that is not positive.
        if (sessionTimeout > 0) {
            try {
                Logger.verbose("TIMEOUT--------- scheduleAwsToken sessiontimeout is $sessionTimeout")
                Logger.warn("scheduleAwsToken().. 1 $awsSessionService, ${tokenRefreshFuture == null}")

                // Create scheduler
                awsSessionScheduledExecutor?.shutdownNow()
                // The previous executor is shut down first, so only one refresh loop runs at a
                // time; otherwise each call would add another loop that keeps fetching.
                awsSessionScheduledExecutor = Executors.newScheduledThreadPool(1)

                // Fetch a token right away, then again every sessionTimeout milliseconds
                tokenRefreshFuture = awsSessionScheduledExecutor?.scheduleWithFixedDelay(
                    tokenRefreshTask,
                    0,
                    sessionTimeoutMillis,
                    TimeUnit.MILLISECONDS
                )
            } catch (e: Exception) {
                Logger.debug("Token exception. ${e.message}")
                // Shuts down the executor just created when scheduling throws, so no partial loop
                // is left behind.
                stopTokenRefresh()
            }
        }
    }

    fun stopTokenRefresh() {
        Logger.warn("Token shutdown().")
        // shutdownNow cancels pending ticks and interrupts a running one; tokenRefreshFuture keeps
        // its old reference.
        awsSessionScheduledExecutor?.shutdownNow()
    }

    private suspend fun refreshExpiredToken() {
        Logger.warn("Token expired.")
        Logger.verbose("TIMEOUT--------- GETTING NEW TOKEN sessiontimeout is $sessionTimeoutMillis")
        val jwt = awsSessionService.getTokenAsync()

        // The service reports failure with this exact string rather than an exception, so any
        // other value is stored as a token.
        if (jwt == "ERROR_FETCHING_JWT_TOKEN") {
            tokenFetchFailed = true
        } else {
            tokenFetchFailed = false
            // The core-ktx edit block applies its changes by default, so the token and its fetch
            // time are written together, asynchronously.
            loginInfoManager.prefs.edit {
                putString("jwtToken", jwt)
                putLong("lastSuccessfulFetchTime", System.currentTimeMillis())
            }
        }
    }
}
