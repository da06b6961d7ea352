/*
 * Starts a curriculum sync on a newly created scope and hands that scope to a callback that runs
 * when the sync job ends.
 */
package unnamed

import kotlinx.coroutines.launch

class ScopedLaunchRunnable(val target: CurriculumSyncer) : Runnable {
    override fun run() {
        val scope = CoroutineUtils.createDefaultScope()
        scope.launch { target.sync() }.invokeOnCompletion(SyncCompletionCallback(scope))
    }
}
