/*
 * Scrolls the list to the target index unless its lock is held or the list is already there.
 */
package unnamed

class ProgressSyncCoroutine(
        private val viewModel: ListStateHolder,
        private val targetValue: Int
) {
    suspend fun run() {
        if (!viewModel.lock.isLocked && viewModel.currentIndex() != targetValue)
            viewModel.scrollTo(targetValue)
    }
}
