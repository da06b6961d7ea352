/*
 * Holds a nullable session id, printed under a FirebaseSessionsData label.
 */
package unnamed

data class SessionData(
  val sessionId: String?
) {
  override fun toString() = "FirebaseSessionsData(sessionId=$sessionId)"
}
