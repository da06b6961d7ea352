package unnamed

import javax.inject.Singleton

@Singleton
class AmplitudeEventCache {
    /**
     * Holds one tracker per event type; caching the same type again replaces the tracker but keeps
     * its first insertion position.
     */
    val eventCache = LinkedHashMap<AmplitudeEventType, AmplitudeEventTracker>()

    fun clear() {
        LogForestHolder.forest.verbose("AmplitudeEventCache, AmplitudeEventCache -> (clear) called")
        eventCache.clear()
    }

    fun cacheEvent(eventType: AmplitudeEventType, eventProperties: AmplitudeEventTracker) {
        LogForestHolder.forest.verbose("AmplitudeEventCache, AmplitudeEventCache -> (put) $eventType : $eventProperties")
        eventCache[eventType] = eventProperties
    }
}
