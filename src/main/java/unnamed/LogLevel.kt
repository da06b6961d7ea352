package unnamed

/**
 * Represents log level.
 */
public enum class LogLevel {
    /**
     * Ordered from least to most severe; reordering changes each ordinal.
     */
    Verbose,
    Debug,
    Info,
    Warn,
    Error
}
