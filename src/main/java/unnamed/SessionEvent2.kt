/*
 * Bundles a session event's type, session data and application info; toString prints them under
 * the label SessionEvent.
 */
package unnamed

data class SessionEvent2(
    val eventType: SessionEventType,
    val sessionData: SessionInfo2,
    val applicationInfo: ApplicationInfo
) {
    override fun toString(): String =
        "SessionEvent(eventType=$eventType, sessionData=$sessionData, applicationInfo=$applicationInfo)"
}
