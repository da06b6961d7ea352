package unnamed

/**
 * Ownership is rechecked on every dispatch, so once another session becomes current this bridge
 * stops forwarding.
 */
@Deprecated("Use PlatformTextInputModifierNode instead.")
class LegacyTextInputBridge(
    @JvmField val ownerRef: InputSessionHolder,
    @JvmField val delegate: ItemCallback
) {
    fun dispatchChange(oldState: ResultRecord, newState: ResultRecord) {
        // Only dispatch while this bridge is the owner's current session
        if (ownerRef.current.get() == this) {
            delegate.updateState(oldState, newState)
        }
    }
}
