package unnamed

/**
 * Resets the given [DragDelta] when [checker] matches its timestamp against [item].
 */
class ExpirationCheckLambda(
        val checker: ExpirationChecker,
        val item: ExpirationItem
) : (DragDelta) -> Unit {
    
    override fun invoke(snapshot: DragDelta) {
        val timestamp = snapshot.timestamp
        // The reset happens only when check returns true; otherwise the snapshot is left
        // untouched.
        val isExpired = checker.check(timestamp, item)
        if (isExpired) {
            snapshot.reset()
        }
    }
}
