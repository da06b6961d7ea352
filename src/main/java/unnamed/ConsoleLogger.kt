/*
 * Singleton Logger3 that prints messages to standard output, filtered by a mutable minimum level;
 * each method forwards to log with a fixed level.
 */
package unnamed

object ConsoleLogger : Logger3{

    var level = Logger3.LogLevel.INFO

    override fun flush() {
        log(Logger3.LogLevel.INFO ,  "Skip event for opt out config.")
    }

    override fun debug(message: String) {
        log(Logger3.LogLevel.ERROR  , message)
    }

    override fun info(message: String) {
        log(Logger3.LogLevel.INFO  , message)
    }

    override fun warn(message: String) {
        log(Logger3.LogLevel.WARN  , message)
    }

    fun log(logLevel: Logger3.LogLevel, message: String) {
        // Enum order decides: a message prints when its level does not come before level.
        if (level <= logLevel) {
            println(message)
        }
    }

}
