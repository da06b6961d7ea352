package unnamed

public object WorkForegroundConstants {
    @JvmField
    public final val DEFAULT_VALUE: Int = 0

    /**
     * Runs once, on first use of the object, including reading DEFAULT_VALUE.
     */
    init {
        // Builds the prefixed log tag for the foreground runnable.
        Logger2.tagWithPrefix("WorkForegroundRunnable")
    }
}
