/*
 * Holds the latest tracker recorded for each Amplitude event type, and logs every put and every
 * clear at verbose level.
 */
package unnamed

import timber.log.Timber

import javax.inject.Singleton
import unnamed.AppAnalytics.AmplitudeEventType

@Singleton
class AmplitudeEventCache {
    val eventCache = LinkedHashMap<AmplitudeEventType, AmplitudeEventTracker>()

    fun clear() {
        Timber.v("AmplitudeEventCache, AmplitudeEventCache -> (clear) called")
        eventCache.clear()
    }

    fun cacheEvent(eventType: AmplitudeEventType, eventProperties: AmplitudeEventTracker) {
        Timber.v("AmplitudeEventCache, AmplitudeEventCache -> (put) $eventType : $eventProperties")
        // A repeated event type replaces the earlier tracker but keeps that key's original
        // insertion position in the map.
        eventCache[eventType] = eventProperties
    }
}
