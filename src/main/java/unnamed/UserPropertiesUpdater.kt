/*
 * Sets up the analytics identity for a user. It hashes the portal plus user id, optionally
 * replaces the portal with its own hash, and may rebuild the Amplitude client with a per-corp
 * server URL. The same hashed id and portal then go to Firebase Analytics as user properties and
 * to Amplitude as the user id and as group and identify events. Finally, the tracker's cached
 * events are logged and the cache is emptied.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

class UserPropertiesUpdater(
    val app: LearningApp,
    val user: User
) {
    suspend fun update(scope: CoroutineScope) {
        val appAnalytics = app.appAnalytics
        val loginInfoManager = app.loginInfoManager
        
        // The trailing slash is removed so the fixed path joins with a single slash. Corp and
        // platform are appended when the config is built.
        var serverUrl = loginInfoManager.getAwsHost().removeSuffix("/") + "/core-tracker-proxy/api/v1/core-tracker-proxy/Mobile/SubmitEvents?corp="
        
        val corp = user.portal.corp
        var userIdHashed = ""
        // Lowercased with the root locale, so the user hash and the anonymized portal do not
        // depend on the device locale.
        var portal = corp.lowercase(Locale.ROOT)
        
        // SHA-256 of portal + user id, as 64 upper-case hex digits
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update((portal + user.id).toByteArray(StandardCharsets.UTF_8))
        userIdHashed = String.format("%064x", BigInteger(1, digest.digest())).uppercase(Locale.ROOT)
        
        if (user.anonymizePortal) {
            // digest() above already reset the MessageDigest, so this hash covers the lowercased
            // portal alone, not portal plus user id.
            digest.update(portal.toByteArray(StandardCharsets.UTF_8))
            portal = String.format("%064x", BigInteger(1, digest.digest())).uppercase(Locale.ROOT)
        }
        
        Timber.d("AppAnalytics.setUserProperties: anonymizePortal = %s", user.anonymizePortal)
        Timber.d("AppAnalytics.setUserProperties: Portal = %s", portal)
        
        // With no API key, the existing Amplitude client stays in place and is still configured
        // below.
        if (user.ampliTudeApiKey.isNotEmpty()) {
            val ampliConfig = AmplitudeConfig(user.ampliTudeApiKey, appAnalytics.application,
                serverUrl = serverUrl + user.portal.corp + "&platform=android"
            )
            appAnalytics.amplitude = AmplitudeClient(ampliConfig)
        }
        
        val optOut = false
        appAnalytics.amplitude.configuration.optOut = optOut
        Timber.d("AmplitudeEventCache, AppAnalytics -> (setUserProperties) optOut value : %s", optOut)
        
        val envType = user.portal.environment
        appAnalytics.firebaseAnalytics.setUserProperty("environment", envType)
        appAnalytics.firebaseAnalytics.setUserProperty("portal", portal)
        appAnalytics.firebaseAnalytics.setUserId(userIdHashed)
        
        val identify = UserIdentify()
        identify.set("environment", user.portal.environment)
        identify.set("corp", portal)
        identify.set("Local Language", user.language)
        appAnalytics.amplitude.setUserId(userIdHashed)
        
        val groupIdentify = Identify()
        groupIdentify.set("corp", portal)
        
        // The IdentifyEvent carries only corp as user properties. The GroupIdentifyEvent below
        // carries environment, corp and language as group properties of the corp group.
        val groupEvent = IdentifyEvent()
        groupEvent.groups = mutableMapOf("corp" to portal)
        groupEvent.userProperties = groupIdentify.properties()
        appAnalytics.amplitude.track(groupEvent)
        
        val identifyEvent = GroupIdentifyEvent()
        identifyEvent.groups = mutableMapOf("corp" to portal)
        identifyEvent.groupProperties = identify.properties()
        appAnalytics.amplitude.track(identifyEvent)
        
        val userEvent = IdentifyEvent()
        userEvent.userProperties = identify.properties()
        appAnalytics.amplitude.track(userEvent)
        
        Timber.d("Amplitude userIdHashed->$userIdHashed")
        
        val amplitudeTracker = app.amplitudeTrackerUtil
        
        // Send the cached events, then clear the cache
        val cache = amplitudeTracker.eventCache
        Timber.d("AmplitudeEventCache, AmplitudeEventCache -> (isNotEmpty) called")
        if (cache.events.isNotEmpty()) {
            Timber.d("AmplitudeEventCache, AmplitudeEventCache -> (getAllCache) called")
            // Entries with a null payload are logged by name only.
            for ((key, event) in cache.events) {
                if (event != null) {
                    amplitudeTracker.appAnalytics.logEvent(key, event)
                } else {
                    amplitudeTracker.appAnalytics.logEvent(key)
                }
            }
        }
        // Cleared whether or not anything was sent, so each cached event is logged at most once.
        cache.clear()
    }
}
