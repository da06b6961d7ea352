/*
 * Refreshes the user's token on a repeating schedule. setSessionTimeout checks for stored
 * credentials for the user's key; if they exist, it replaces any running executor with a
 * single-thread one. That executor runs tokenRefreshRunnable at once and then with a fixed delay
 * equal to the timeout. stopTokenRefresh shuts the executor down. TokenRefreshCoroutine fetches a
 * token for the user and portal and records a null or blank result in tokenRefreshFailed.
 * Otherwise it saves the token in two places.
 */
package unnamed

import com.zalnovik.learning.models.User
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class GlobalSessionManager @Inject constructor(
    val user: User,
    val loginUtil: LoginUtil,
    val globalSessionInfoManager: GlobalSessionInfoManager,
    val coroutineUtils: CoroutineUtils
) {

    val tag: String = GlobalSessionManager::class.java.simpleName
    /**
     * Assigned only when a schedule starts, so reading it before the first successful schedule
     * throws.
     */
    lateinit var tokenFuture: ScheduledFuture<*>
    /**
     * Set by TokenRefreshCoroutine: true after a null or blank token, false after a saved one.
     */
    var tokenRefreshFailed = false
    lateinit var globalSessionScheduledExecutor: ScheduledExecutorService
    var sessionTimeoutMillis: Long = 0

    val tokenRefreshRunnable = TokenRefreshRunnable(this)

    fun setSessionTimeout(sessionTimeout: Long) {
        Logger.verbose("$tag TIMEOUT--------- sessiontimeout is $sessionTimeout")
        Logger.verbose("$tag Setting session timeout. Seconds=${sessionTimeout / 1000}")
        sessionTimeoutMillis = sessionTimeout
        // A timeout of zero or less schedules nothing and leaves any running executor untouched.
        if (sessionTimeout > 0) {
            val iCredentials = globalSessionInfoManager.getStoredCredentials(
                user.uniqueKey
            )
            // Both parts of the stored pair must be non-null, or no refresh is started.
            if (iCredentials.first != null && iCredentials.second != null) {
                try {
                    Logger.verbose("$tag TIMEOUT--------- scheduleAwsToken sessiontimeout is $sessionTimeoutMillis")
                    Logger.verbose("$tag scheduleAwsToken().. 1 $loginUtil, ${!::tokenFuture.isInitialized}")
                    // Shutting down the previous executor first means repeated calls never leave
                    // two refresh loops running.
                    stopTokenRefresh()
                    globalSessionScheduledExecutor = Executors.newScheduledThreadPool(1)
                    // An initial delay of 0 runs a refresh at once. With 1800000 ms, each later
                    // run starts 30 minutes after the previous one finishes.
                    tokenFuture = globalSessionScheduledExecutor.scheduleWithFixedDelay(
                        tokenRefreshRunnable, 0, sessionTimeoutMillis, TimeUnit.MILLISECONDS
                    )
                } catch (e: Exception) {
                    Logger.debug("$tag Token exception. ${e.message}")
                    stopTokenRefresh()
                }
            }
        }
    }

    fun stopTokenRefresh() {
        Logger.verbose("$tag Token shutdown().")
        if (::globalSessionScheduledExecutor.isInitialized) {
            globalSessionScheduledExecutor.shutdownNow()
        }
    }

    class TokenRefreshCoroutine(val manager: GlobalSessionManager) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            Logger.verbose("${manager.tag} Token expired.")
            Logger.verbose("${manager.tag} TIMEOUT--------- GETTING NEW TOKEN sessiontimeout is ${manager.sessionTimeoutMillis}")
            val user = manager.user
            val edcastToken =
                manager.loginUtil.fetchEdcastToken(user.uniqueKey, user.portal.corp)

            if (edcastToken.isNullOrBlank()) {
                manager.tokenRefreshFailed = true
            } else {
                manager.tokenRefreshFailed = false
                manager.globalSessionInfoManager.saveJwtToken(edcastToken)
                GalaxyUtils.saveEdcastJwtToken(edcastToken)
            }
        }
    }
}
