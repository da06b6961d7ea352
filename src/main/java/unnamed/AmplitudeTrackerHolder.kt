/*
 * Builds one tracker lazily and returns it, whatever context is passed.
 */
package unnamed

class AmplitudeTrackerHolder {
    @JvmField
    val trackerLazy = lazy(TrackerFactory)

    fun getTracker(amplitude: AmplitudeContext): TrackingLogger = trackerLazy.value as TrackingLogger
}
