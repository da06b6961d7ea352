package unnamed

/**
 * Invoking this has no effect for any state or message.
 */
class SyncStatusCallback : (WorkState, String) -> Unit {
    // Both arguments are ignored
    override fun invoke(state: WorkState, message: String) {
    }
}
