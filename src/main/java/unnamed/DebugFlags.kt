package unnamed

/**
 * Debug switches; [showWaitMessage] shows the deep-link wait message even when no content is loading.
 */
object DebugFlags {
    @JvmField
    var showWaitMessage: Boolean = false
}
