package unnamed

/**
 * Base tag that LOG_TAG builds on through LogTag.tagWithPrefix.
 */
private const val TAG = "BatteryChrgTracker"

// Log tag for the battery charge tracker.
private val LOG_TAG = LogTag.tagWithPrefix(TAG)
