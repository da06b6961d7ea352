/*
 * Logger3 implementation with a fixed minimum level, where each method checks its own level
 * against that minimum.
 */
package unnamed

// Only the level checks remain; no output is written.
object DefaultLogger : Logger3 {

    /**
     * Each check compares this value with the method's level using the enum's declaration order.
     */
    val minLevel: Logger3.LogLevel = Logger3.LogLevel.INFO

    override fun debug(message: String) {
        if (minLevel <= Logger3.LogLevel.DEBUG) {
        }
    }

    override fun error(message: String) {
        if (minLevel <= Logger3.LogLevel.ERROR) {
        }
    }

    override fun warn(message: String) {
        if (minLevel <= Logger3.LogLevel.WARN) {
        }
    }

    override fun flush() {
        if (minLevel <= Logger3.LogLevel.INFO) {
        }
    }
}
