/*
 * Starts TopicLoadCoroutine on the given scope. LoadingCompletionHandler then runs once the job
 * completes, fails or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAndUpdateAction(private val lifecycleScope: CoroutineScope, private val syncRepository: ScreenSyncRepository, private val loading: MutableState3) : Function0<Unit> {
    override fun invoke() {
        lifecycleScope.launch(block = TopicLoadCoroutine(syncRepository)).invokeOnCompletion(
            LoadingCompletionHandler(syncRepository, loading)
        )
        return Unit
    }
}
