/*
 * A no-argument callback launching a repository refresh in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncRefreshLaunchAction(
    private val scope: CoroutineScope,
    private val task: ScreenSyncRepository,
    private val callback: androidx.compose.runtime.MutableState<Boolean>
): () -> Unit{
    override fun invoke() {
        // Completion handler runs after success, failure or cancellation alike.
        scope.launch {
            task.refresh()
        }.invokeOnCompletion(
            ErrorHandlerAction(task, callback)
        )
    }
}
