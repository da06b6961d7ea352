/*
 * Blocks append and prepend on the given tracker until a refresh occurs.
 */
package unnamed

object RefreshLoadStateLambda : (LoadStateTracker) -> Unit {
    override fun invoke(tracker: LoadStateTracker) {
        tracker.setBlockState(LoadType.APPEND, LoadStateTracker.BlockedState.REQUIRES_REFRESH)
        tracker.setBlockState(LoadType.PREPEND, LoadStateTracker.BlockedState.REQUIRES_REFRESH)
    }
}
