/*
 * Holds the settings for an analytics client: the API key and app context, fixed flush, retry and
 * session timings, the US server zone, and a new set of storage, logger and identity providers for
 * each instance. Only optOut and customEndpoint depend on constructor input.
 */
package unnamed

import com.zalnovik.learning.LearningApp

// flags is a default-argument mask: bit 0x20 clear turns optOut on, bit 0x4000 set drops the custom endpoint
class AnalyticsConfig(
    val apiKey: String,
    val context: LearningApp,
    customEndpoint: String?,
    flags: Int
) {
    val flushAt: Int = 30
    /**
     * 30 seconds in milliseconds, the same value as eventUploadPeriodMillis.
     */
    val flushIntervalMillis: Int = 30000
    val instanceName: String = "\$default_instance"
    /**
     * A var, so callers can change it after construction.
     */
    var optOut: Boolean = (flags and 0x20) == 0
    val storageProvider: StoreProvider = StoreProvider()
    val loggerProvider: AmplitudeTrackerHolder = AmplitudeTrackerHolder()
    val flushMaxRetries: Int = 5
    val serverZone: ServerZone = ServerZone.US
    /**
     * With flags 0 the given endpoint is kept and optOut is true; with 0x4020 the endpoint is null
     * and optOut is false.
     */
    val customEndpoint: String? = if ((flags and 0x4000) != 0) null else customEndpoint
    val trackingOptions: TrackingOptions = TrackingOptions()
    val trackAppLifecycle: Boolean = true
    val trackSessions: Boolean = true
    /**
     * Five minutes in milliseconds.
     */
    val sessionTimeoutMillis: Long = 300000
    val trackDeepLinks: Boolean = true
    val eventUploadPeriodMillis: Long = 30000
    val identifyInterceptStorageProvider: StoreProvider = StoreProvider()
    val identityStorageProvider: IdentityStorageProvider = IdentityStorageProvider()
}
