/*
 * One analytics event's type, event properties and user properties, all nullable.
 */
package unnamed

data class AnalyticsEvent2(
    var eventType: String? = null,
    var eventProperties: String? = null,
    var userProperties: String? = null
)
