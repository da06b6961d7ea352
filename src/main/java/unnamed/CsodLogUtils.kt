package unnamed

/**
 * Remote log of messages that support needs to see (SplunkLogger sends them to Crashlytics and
 * Splunk).
 */
interface CsodLogUtils {
    fun logMessage(msg: String)
}
