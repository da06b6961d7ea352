/*
 * Immutable value holding two session ids, an index and a start timestamp.
 */
package unnamed

data class SessionDetails(
  val sessionId: String,
  val firstSessionId: String,
  val sessionIndex: Int,
  val sessionStartTimestampUs: Long,
)
