package unnamed

/**
 * A null lazy instance.
 */
val lazyNull = ComposeRuntime.create { null }
