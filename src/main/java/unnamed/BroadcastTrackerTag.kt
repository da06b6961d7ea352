package unnamed

/**
 * Log tag of the broadcast receiver constraint tracker.
 */
object BroadcastTrackerTag {
    /**
     * The prefixed tag is computed once, when the object is first used.
     */
    private val tag = Logger2.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
