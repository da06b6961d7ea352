/*
 * Session event kinds, each carrying a fixed number that getNumber returns, with 0 for unknown.
 */
package unnamed

enum class SessionEventType(private val number: Int) : HasNumber {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    override fun getNumber(): Int = number
}
