/*
 * Logging contract with three message levels plus flush, and a five-step LogLevel ordering.
 */
package unnamed

interface Logger3 {
    fun debug(message: String)
    fun info(message: String)
    fun warn(message: String)
    fun flush()

    enum class LogLevel(level: Int) {
        DEBUG(1), INFO(2), WARN(3), ERROR(4), OFF(5)
    }
}
